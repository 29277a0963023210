/*
 * Plays the bundled recording on the path screen, with one button that starts or pauses the
 * player, swaps the play and pause icons and records the reader's choice in playState. On API 31
 * and up, when READ_PHONE_STATE is already granted at creation, it registers a call-state listener
 * that runs on the main executor. onDestroy unregisters that listener only if it was created, then
 * releases the player. PlayerTest shows that a call pauses playback, and that the call's end
 * resumes it only while playState is 1.
 */
package com.lanlaria.anandsahib;

import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.view.View;

import e.h_2;

public class GurmukhiPath extends h_2 {

    public MediaPlayer mediaPlayer;
    public View playButton;
    public PhoneCallStateListener callStateListener;

    /**
     * 1 while the reader has playback on, 0 after the reader pauses. A call's pause leaves it at 1,
     * so the call's end resumes playback.
     */
    public int playState = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gurmukhi_path);

        // create() returns a player that is already prepared, so the first tap can call start()
        // with no separate prepare().
        mediaPlayer = MediaPlayer.create(this, R.raw.anand_sahib);

        playButton = findViewById(R.id.playPath);
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The player's own state picks the branch, not playState. After a call's pause
                // (isPlaying false, playState still 1), a tap therefore starts playback again and
                // keeps playState at 1.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playState = 0;
                    v.setBackgroundResource(R.drawable.ic_play);
                } else {
                    mediaPlayer.start();
                    playState = 1;
                    v.setBackgroundResource(R.drawable.ic_pause);
                }
            }
        });

        // API 31 and up use TelephonyCallback, registered only when READ_PHONE_STATE is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && y.a_2.a(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // getMainExecutor delivers call-state changes on the main thread, which is also where
            // the click handler reads and writes mediaPlayer and playState.
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            callStateListener = new PhoneCallStateListener(this);
            telephonyManager.registerTelephonyCallback(getMainExecutor(), callStateListener);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is null when the SDK is below 31 or the permission was missing at creation, since
        // only the registering branch assigns it.
        if (callStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).unregisterTelephonyCallback(callStateListener);
        }
        // The player is released last, and it cannot be used afterwards; PlayerTest checks this as
        // the END state.
        mediaPlayer.release();
    }

    /**
     * Joins TelephonyCallback and CallStateListener so one object can be passed to
     * registerTelephonyCallback.
     */
    public abstract class CallStateListenerBase extends TelephonyCallback implements
            TelephonyCallback.CallStateListener {

    }
}
