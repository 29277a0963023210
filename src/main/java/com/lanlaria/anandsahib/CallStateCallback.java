/*
 * Bridges the API 31 and up call-state callback to MainActivity's pause logic. On RINGING or
 * OFFHOOK it calls the activity's noisyReceiver.onReceive itself, with a locally built
 * ACTION_AUDIO_BECOMING_NOISY intent, so the pause runs in place on the callback's thread and no
 * system broadcast is sent.
 */
package com.lanlaria.anandsahib;

import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

/**
 * Call-state callback of MainActivity on API 31 and up: a ringing or answered call pauses playback the way the
 * noisy-audio receiver does. IDLE leaves playback as it is.
 */
public final class CallStateCallback extends MainActivity.BaseCallStateCallback {

    /**
     * Kept as a field because this top-level class cannot write MainActivity.this to reach the
     * outer instance that the base class holds.
     */
    public final MainActivity activity;

    public CallStateCallback(MainActivity activity) {
        // The base class is an inner class of MainActivity, so it needs the outer instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public final void onCallStateChanged(int state) {
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            activity.noisyReceiver.onReceive(activity, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        }
    }
}
