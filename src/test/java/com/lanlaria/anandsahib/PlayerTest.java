/*
 * Checks the simran player in MainActivity and the player on the path screen under Robolectric.
 * The tests cover tap toggling, pausing on a noisy-audio broadcast, on finish and on a ringing
 * call, resuming after a call on the path screen, and full cleanup on destroy. Call-state
 * registrations are counted on the shadow telephony manager through reflection, which covers both
 * the API 31 and up TelephonyCallback path and the older PhoneStateListener path. SDK_INT is
 * switched on each loop pass and always set back to 35.
 */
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
import android.media.MediaPlayer;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void giveRecordingsMediaInfo() {
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. Returning
        // an empty MediaInfo for every source lets each raw recording load, and this runs before
        // every test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Returns the resource id the background drawable was created from, so the play and pause
     * icons are compared by resource rather than by drawable object.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Runs setup() and then one tap, so each scenario starts from a fresh activity that is already
     * playing.
     */
    private static MainActivity startPlaying() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        return activity;
    }

    /**
     * The state every pause path must reach: stopped, no longer looping, the marquee blanked to a
     * single space and the play icon shown.
     */
    private static void assertSimranPaused(MainActivity activity) {
        assertFalse(activity.mediaPlayer.isPlaying());
        assertFalse(activity.mediaPlayer.isLooping());
        assertEquals(" ", activity.marqueeText.getText().toString());
        assertEquals(R.drawable.ic_play, background(activity.playButton));
    }

    private static ShadowTelephonyManager telephony() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
    }

    /** Call-state callbacks and listeners still registered with the telephony service. */
    private static int callStateRegistrations() {
        int count = 0;
        // Counts registered TelephonyCallbacks that implement CallStateListener, by calling the
        // shadow method by name through reflection.
        for (Object registered : (Iterable<?>) ReflectionHelpers.callInstanceMethod(telephony(), "getCallbackForListener",
                ClassParameter.from(Class.class, TelephonyCallback.CallStateListener.class))) count++;
        // Counts PhoneStateListeners registered with LISTEN_CALL_STATE, which is the path used
        // below API 31.
        for (Object registered : (Iterable<?>) ReflectionHelpers.callInstanceMethod(telephony(), "getListenersForFlags",
                ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE))) count++;
        return count;
    }

    private static void assertReleased(MediaPlayer mediaPlayer) {
        // END is the shadow player's state after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
        // A count of zero shows that destroy also removed the call-state registration.
        assertEquals(0, callStateRegistrations());
    }

    @Test
    public void simranPlaysAndPausesByTapNoisyAudioAndFinish() {
        MainActivity activity = startPlaying();
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals("ਸਤਿਨਾਮ ਜੀ ਵਾਹਿਗੁਰੂ ਜੀ - Satnam Ji Waheguru Ji - सतिनाम जी वाहिगुरु जी",
                activity.marqueeText.getText().toString());
        assertEquals(R.drawable.ic_pause, background(activity.playButton));
        activity.playButton.performClick();
        assertSimranPaused(activity);

        activity.playButton.performClick();
        // The broadcast is delivered through the main looper, so it only takes effect once the
        // looper is idled.
        activity.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(getMainLooper()).idle();
        assertSimranPaused(activity);

        activity.playButton.performClick();
        // finish() alone, without destroy, must already stop playback.
        activity.finish();
        assertSimranPaused(activity);
    }

    @Test
    public void ringingCallPausesSimranOnBothCallStatePaths() {
        // Granted first, so MainActivity registers a call-state listener on both passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        // On 35 the activity uses the TelephonyCallback field; on 30 it uses the
        // PhoneStateListener field, as the assertNotNull below selects.
        for (int sdk : new int[]{35, 30}) {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            try {
                // The shadow keeps its call state across passes, so it is reset to IDLE for each
                // pass to start from the same state.
                telephony().setCallState(CALL_STATE_IDLE);
                ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
                MainActivity activity = controller.get();
                // Three taps mean play, pause and play, so the simran is playing when the call
                // arrives.
                for (int tap = 0; tap < 3; tap++) activity.playButton.performClick();
                assertNotNull(sdk == 35 ? activity.callStateCallback : activity.phoneStateListener);
                assertEquals(1, callStateRegistrations());
                telephony().setCallState(CALL_STATE_RINGING);
                // Call-state changes reach the listener through the main looper, which is why the
                // looper is idled here.
                shadowOf(getMainLooper()).idle();
                assertSimranPaused(activity);
                // Destroy must release the player and drop the registration before the next pass
                // counts again.
                controller.destroy();
                assertReleased(activity.mediaPlayer);
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
            }
        }
    }

    @Test
    public void pathShowsTextPlaysPausesAndResumesAfterACall() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        // At the default SDK 35, with the permission granted, the screen registers its
        // TelephonyCallback during setup.
        ActivityController<GurmukhiPath> controller = Robolectric.buildActivity(GurmukhiPath.class).setup();
        GurmukhiPath path = controller.get();
        assertTrue(((TextView) path.findViewById(R.id.pathText)).getText().toString()
                .startsWith("ਰਾਮਕਲੀ ਮਹਲਾ ੩ ਅਨੰਦੁ\nੴ ਸਤਿਗੁਰ ਪ੍ਰਸਾਦਿ ॥"));
        path.playButton.performClick();
        assertTrue(path.mediaPlayer.isPlaying());
        assertEquals(1, path.playState);
        assertEquals(R.drawable.ic_pause, background(path.playButton));

        // A ringing call pauses playback and shows the play icon, while playState stays 1.
        telephony().setCallState(CALL_STATE_RINGING);
        shadowOf(getMainLooper()).idle();
        assertFalse(path.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, background(path.playButton));
        // Because playState is still 1, the call's end resumes playback and shows the pause icon
        // again.
        telephony().setCallState(CALL_STATE_IDLE);
        shadowOf(getMainLooper()).idle();
        assertTrue(path.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, background(path.playButton));

        // A tap pause sets playState to 0, and after that a call's end must not resume.
        path.playButton.performClick();
        assertEquals(0, path.playState);
        telephony().setCallState(CALL_STATE_RINGING);
        // Both changes are set before idling, so the listener receives RINGING and then IDLE in a
        // single run.
        telephony().setCallState(CALL_STATE_IDLE);
        shadowOf(getMainLooper()).idle();
        assertFalse(path.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, background(path.playButton));
        controller.destroy();
        assertReleased(path.mediaPlayer);
    }
}
