package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import e6.ConfigCache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for the remote config's fetch handler. */
public final class b_2 {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i_3 = 12 * 60 * 60;

    public final Executor c;
    public final ConfigCache e;
    public final FetchMetadata g;
    public final Map<String, String> h = new HashMap<>();

    public b_2(Executor executor, ConfigCache fetched, SharedPreferences metadata) {
        c = executor;
        e = fetched;
        g = new FetchMetadata(metadata);
    }
}
