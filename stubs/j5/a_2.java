package j5;

import e6.g_2;

import h4.SuccessContinuation;

/** Stand-in: the continuation after a fetch, ending in no value. */
public final class a_2 {
    public static final SuccessContinuation<g_2, Void> p = d6.d_2.o;
}
