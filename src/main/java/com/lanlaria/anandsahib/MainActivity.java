/*
 * Plays a chant with one play/pause button and a scrolling text line, plus a banner ad hidden
 * until its listener's d() fires. Starting playback registers a receiver for
 * ACTION_AUDIO_BECOMING_NOISY. It also registers a call-state observer, a TelephonyCallback on API
 * 31 and up or a PhoneStateListener below, after unregisterCallState removes any earlier one.
 * Pausing with the button unregisters the receiver; the receiver itself and finish() pause and
 * reset the UI without unregistering anything. onDestroy removes the observer, releases the
 * player, then unregisters the receiver and ignores the error if it is not registered.
 */
package com.lanlaria.anandsahib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import e.h_2;

import listeners.MainPhoneStateListener;

public class MainActivity extends h_2 {

    public MediaPlayer mediaPlayer;
    public TextView marqueeText;
    public View playButton;

    public AdView adView;


    /**
     * Set only on devices below API 31, and callStateCallback only on API 31 and up;
     * unregisterCallState checks each for null.
     */
    public MainPhoneStateListener phoneStateListener;
    public CallStateCallback callStateCallback;


    /**
     * Created with the activity, so the same receiver object is registered on start and
     * unregistered on pause or destroy.
     */
    public IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    public NoisyAudioReceiver noisyReceiver = new NoisyAudioReceiver();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.a(this, new MainActivityAdsInitListener());

        //  Banner ads initialization

        adView = findViewById(R.id.adViewAnandMain);
        m2.e_2 adRequest = new m2.e_2(new m2.e_2.a_2());
        adView.a(adRequest);
        adView.setVisibility(View.GONE);
        adView.setAdListener(new m2.c_2() {
            @Override
            public final void d() {
                adView.setVisibility(View.VISIBLE);
            }
        });



        //  Init text view and set marquee effect on it

        marqueeText = findViewById(R.id.waheguruTextAnand);
        marqueeText.setSelected(true);

        mediaPlayer = MediaPlayer.create(this, R.raw.wahegurulatest);
        // Looping stays off until the first start; each start sets it on and each pause sets it
        // off, so one press loops until the next press.
        mediaPlayer.setLooping(false);

        playButton = findViewById(R.id.playWaheguru);
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // isPlaying alone decides the toggle, and the button icon is then switched to
                // match.
                if (mediaPlayer.isPlaying()) {

                    mediaPlayer.pause();
                    mediaPlayer.setLooping(false);

                    marqueeText.setText(" ");
                    v.setBackgroundResource(R.drawable.ic_play);

                    // Pairs with the registration made on start; apart from onDestroy, this is the
                    // only place the receiver is unregistered.
                    unregisterReceiver(noisyReceiver);

                } else {

                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);

                    marqueeText.setText("ਸਤਿਨਾਮ ਜੀ ਵਾਹਿਗੁਰੂ ਜੀ - Satnam Ji Waheguru Ji - सतिनाम जी वाहिगुरु जी");
                    v.setBackgroundResource(R.drawable.ic_pause);

                    registerReceiver(noisyReceiver, noisyFilter);

                    // The last start's callback or listener is removed first, so only one is registered.
                    unregisterCallState();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        callStateCallback = new CallStateCallback(MainActivity.this);
                        // The callback object is always created, but it is registered only when
                        // READ_PHONE_STATE is granted; without it, calls do not reach it.
                        if (y.a_2.a(MainActivity.this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                            telephonyManager.registerTelephonyCallback(getMainExecutor(), callStateCallback);
                        }
                    } else {
                        phoneStateListener = new MainPhoneStateListener(MainActivity.this);
                        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                        // Below API 31 the listener is asked for call-state events through the
                        // older listen API.
                        mgr.listen(phoneStateListener, mgr != null ? PhoneStateListener.LISTEN_CALL_STATE : PhoneStateListener.LISTEN_NONE);
                    }

                }
            }

        });

    }

    @Override
    public final void finish() {
        // The player is paused after super.finish(), which still comes before onDestroy releases
        // it.
        super.finish();

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.setLooping(false);

            marqueeText.setText(" ");
            playButton.setBackgroundResource(R.drawable.ic_play);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The order is call-state observer first, then the player release, then the noisy
        // receiver.
        unregisterCallState();
        mediaPlayer.release();
        try {
            unregisterReceiver(noisyReceiver);
        } catch (IllegalArgumentException notRegistered) {
            // Never started, or the pause button has already removed it.
        }
    }

    /** Removes the call-state callback or listener that the last start registered, if any. */
    private void unregisterCallState() {
        // The two checks are independent; whichever field this activity has set is unregistered.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (callStateCallback != null) telephonyManager.unregisterTelephonyCallback(callStateCallback);
        if (phoneStateListener != null) telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    public final class NoisyAudioReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {

            // Acts only on the noisy action and only while playing, so a broadcast during a pause
            // changes nothing.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()))
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.setLooping(false);
                    mediaPlayer.pause();

                    marqueeText.setText(" ");
                    playButton.setBackgroundResource(R.drawable.ic_play);
                }
        }

    }

    /**
     * Combines TelephonyCallback with CallStateListener so that a single subclass can be
     * registered with the TelephonyManager and receive onCallStateChanged(int).
     */
    public abstract class BaseCallStateCallback extends TelephonyCallback implements
            TelephonyCallback.CallStateListener {

    }

}
