package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/** Plain stand-in for the banner view: shows a grey placeholder ad, fetched from no network. */
public class AdView extends View {
    private m2.c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the placeholder and reports it on the main thread after the current step. */
    public void a(m2.e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setBackgroundColor(Color.LTGRAY);
            if (listener != null) {
                listener.d();
            }
        });
    }

    public void setAdListener(m2.c_2 listener) {
        this.listener = listener;
    }
}
