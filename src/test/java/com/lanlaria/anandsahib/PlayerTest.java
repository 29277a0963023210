package com.lanlaria.anandsahib;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.os.Looper.getMainLooper;
import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static android.telephony.TelephonyManager.CALL_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void giveRecordingsMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static MainActivity startPlaying() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.view.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        return activity;
    }

    private static void assertSimranPaused(MainActivity activity) {
        assertFalse(activity.mediaPlayer.isPlaying());
        assertFalse(activity.mediaPlayer.isLooping());
        assertEquals(" ", activity.marqueeText.getText().toString());
        assertEquals(R.drawable.ic_play, background(activity.view));
    }

    private static ShadowTelephonyManager telephony() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
    }

    @Test
    public void simranPlaysAndPausesByTapNoisyAudioAndFinish() {
        MainActivity activity = startPlaying();
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals("ਸਤਿਨਾਮ ਜੀ ਵਾਹਿਗੁਰੂ ਜੀ - Satnam Ji Waheguru Ji - सतिनाम जी वाहिगुरु जी",
                activity.marqueeText.getText().toString());
        assertEquals(R.drawable.ic_pause, background(activity.view));
        activity.view.performClick();
        assertSimranPaused(activity);

        activity.view.performClick();
        activity.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(getMainLooper()).idle();
        assertSimranPaused(activity);

        activity.view.performClick();
        activity.finish();
        assertSimranPaused(activity);
    }

    @Test
    public void ringingCallPausesSimranOnBothCallStatePaths() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        for (int sdk : new int[]{35, 30}) {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            try {
                telephony().setCallState(CALL_STATE_IDLE);
                MainActivity activity = startPlaying();
                assertNotNull(sdk == 35 ? activity.callStateCallback : activity.phoneStateListener);
                telephony().setCallState(CALL_STATE_RINGING);
                shadowOf(getMainLooper()).idle();
                assertSimranPaused(activity);
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
            }
        }
    }

    @Test
    public void pathShowsTextPlaysPausesAndResumesAfterACall() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        GurmukhiPath path = Robolectric.buildActivity(GurmukhiPath.class).setup().get();
        assertTrue(((TextView) path.findViewById(R.id.pathText)).getText().toString()
                .startsWith("ਰਾਮਕਲੀ ਮਹਲਾ ੩ ਅਨੰਦੁ\nੴ ਸਤਿਗੁਰ ਪ੍ਰਸਾਦਿ ॥"));
        path.playButton.performClick();
        assertTrue(path.mediaPlayer.isPlaying());
        assertEquals(1, path.playState);
        assertEquals(R.drawable.ic_pause, background(path.playButton));

        telephony().setCallState(CALL_STATE_RINGING);
        shadowOf(getMainLooper()).idle();
        assertFalse(path.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, background(path.playButton));
        telephony().setCallState(CALL_STATE_IDLE);
        shadowOf(getMainLooper()).idle();
        assertTrue(path.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, background(path.playButton));

        path.playButton.performClick();
        assertEquals(0, path.playState);
        telephony().setCallState(CALL_STATE_RINGING);
        telephony().setCallState(CALL_STATE_IDLE);
        shadowOf(getMainLooper()).idle();
        assertFalse(path.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, background(path.playButton));
    }
}
