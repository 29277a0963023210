package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** Stand-in for the remote config's metadata: the settings kept in preferences. */
public final class FetchMetadata {
    public final SharedPreferences a;

    FetchMetadata(SharedPreferences preferences) {
        a = preferences;
    }
}
