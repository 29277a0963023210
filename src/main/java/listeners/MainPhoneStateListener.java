/*
 * Gives API 30 and below the same behaviour as CallStateCallback, through the older
 * PhoneStateListener. A RINGING or OFFHOOK state makes it call MainActivity's
 * noisyReceiver.onReceive directly, with a locally built ACTION_AUDIO_BECOMING_NOISY intent, so no
 * system broadcast goes out.
 */
package listeners;

import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lanlaria.anandsahib.MainActivity;

/**
 * Call-state listener of MainActivity below API 31: a ringing or answered call pauses playback the way the
 * noisy-audio receiver does. IDLE leaves playback as it is.
 */
public final class MainPhoneStateListener extends PhoneStateListener {
    public final MainActivity activity;

    public MainPhoneStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            activity.noisyReceiver.onReceive(activity, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        }
    }
}
