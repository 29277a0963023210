package d6;

import e6.g_2;

import h4.SuccessContinuation;
import h4.l_2;

/** Stand-in: the continuation after a container is stored, ending in no value. */
public final class d_2 {
    public static final SuccessContinuation<g_2, Void> o = container -> l_2.e(null);
}
