/*
 * Reacts to call-state changes for GurmukhiPath. Ringing or off-hook pauses the activity's player
 * and shows the play icon. Going idle restarts playback and shows the pause icon, but only when
 * the activity's playState is 1.
 */
package com.lanlaria.anandsahib;

import android.telephony.TelephonyManager;

public final class PhoneCallStateListener extends GurmukhiPath.CallStateListenerBase {

    public final GurmukhiPath activity;

    public PhoneCallStateListener(GurmukhiPath activity) {
        // CallStateListenerBase is an inner class of GurmukhiPath, so this qualified super call
        // supplies the enclosing instance it needs.
        activity.super();
        this.activity = activity;
    }

    @Override
    public final void onCallStateChanged(int state) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
                activity.playButton.setBackgroundResource(R.drawable.ic_play);
            }
        }

        // Idle resumes only on playState 1; other values leave the player as it is.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (activity.playState == 1) {
                activity.mediaPlayer.start();
                activity.playButton.setBackgroundResource(R.drawable.ic_pause);
            }
        }

        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
                activity.playButton.setBackgroundResource(R.drawable.ic_play);
            }
        }
    }
}
