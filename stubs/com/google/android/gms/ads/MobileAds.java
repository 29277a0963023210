package com.google.android.gms.ads;

import android.content.Context;

/** Plain stand-in for the ads start-up: no ad service is started; the listener is told at once. */
public final class MobileAds {
    public static void a(Context context, s2.b_2 listener) {
        listener.a();
    }
}
