/*
 * Drives the Index launcher activity under Robolectric. The tests cover the list rows and what
 * each opens, the menu's intents and dialogs, the banner's delayed reveal, the remote-config
 * update prompt, the rate dialog and the phone-state permission flow. A remote value is supplied
 * by pointing the remoteconfig.url system property at a temporary JSON file before launch, and the
 * @After hook clears that property. Tests that overwrite Build.VERSION.SDK_INT set it back to 35
 * in finally, because the field is static and shared by every test in the run.
 */
package com.lanlaria.anandsahib;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    /**
     * The store page that the rate menu item, the share text and the update button must all point
     * at.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.lanlaria.anandsahib";

    /**
     * Runs after every test, so a property set by startWithRemote cannot feed the next test's
     * launch.
     */
    @After
    public void clearRemoteSource() {
        System.clearProperty("remoteconfig.url");
    }

    /**
     * setup() runs create, start, resume and visible, so rows, menus and any dialog shown during
     * launch exist when this returns.
     */
    private static Index start() {
        return Robolectric.buildActivity(Index.class).setup().get();
    }

    /**
     * Writes json to a temporary file and sets remoteconfig.url to that file's URI before
     * launching; this is how these tests hand the activity a remote value. The file is deleted
     * when the JVM exits.
     */
    private static Index startWithRemote(String json) throws Exception {
        File source = File.createTempFile("remote-config", ".json");
        source.deleteOnExit();
        Files.writeString(source.toPath(), json);
        System.setProperty("remoteconfig.url", source.toURI().toString());
        return start();
    }

    /**
     * Gives null when no dialog has been shown in this test. Robolectric resets its shadow state
     * between tests, so an earlier test's dialog never counts.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listShowsThreeRowsAndEachTapOpensItsScreen() {
        Index index = start();
        RecyclerView list = index.findViewById(R.id.AnandRecyclerView);
        String[][] rows = {{"ਵਾਹਿਗੁਰੂ ਸਿਮਰਨ", "WAHEGURU SIMRAN"}, {"ਅਨੰਦੁ ਸਾਹਿਬ", "ANAND SAHIB"}, {"ਹੋਰ ਐਪਸ", "MORE APPS"}};
        // The RecyclerView stub adds one child per adapter position during setAdapter. The child
        // count therefore equals the item count here, which would not hold for a real list that
        // only creates visible rows.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.txtTopView)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.btmTextView)).getText().toString());
        }
        // getNextStartedActivity removes the oldest started intent from a queue, so each click is
        // checked right after it, in order.
        ShadowActivity shadow = shadowOf(index);
        list.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(1).performClick();
        assertEquals(GurmukhiPath.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(2).performClick();
        // The third row opens a store developer page rather than an activity, so its data string
        // is checked instead of a component.
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void menuOpensStoreMailAndShareAndShowsAboutAndPrivacy() {
        Index index = start();
        ShadowActivity shadow = shadowOf(index);
        shadow.clickMenuItem(R.id.rate);
        assertEquals(STORE, shadow.getNextStartedActivity().getDataString());

        shadow.clickMenuItem(R.id.contactUs);
        // The started intent carries the mail intent as EXTRA_INTENT, so the test unwraps it
        // before checking type and recipients.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        shadow.clickMenuItem(R.id.share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, so the text is read from the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        // Each pair is a menu item id and the string resource its dialog must show as the message.
        int[][] dialogs = {{R.id.about, R.string.AboutUs}, {R.id.privacy, R.string.privacy}};
        for (int[] item : dialogs) {
            shadow.clickMenuItem(item[0]);
            AlertDialog dialog = latestDialog();
            assertEquals(index.getText(item[1]).toString(), shadowOf(dialog).getMessage().toString());
            dialog.getButton(BUTTON_POSITIVE).performClick();
            // The dialog's button handler posts the dismissal to the main looper, so the looper
            // must be idled before isShowing can turn false.
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void bannerStaysGoneUntilTheAdLoads() {
        // Pausing the main looper holds back the AdView stub's posted load, so the GONE state
        // before it can be seen.
        shadowOf(getMainLooper()).pause();
        // create() alone, not setup(), so only onCreate has run.
        ActivityController<Index> controller = Robolectric.buildActivity(Index.class).create();
        assertEquals(View.GONE, controller.get().adView.getVisibility());
        // Idling runs the posted load, and its listener callback must make the banner visible.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.get().adView.getVisibility());
    }

    @Test
    public void newerRemoteVersionShowsARequiredUpdateWhoseButtonOpensTheStore() throws Exception {
        // 13 is one above 12, which the next test treats as the installed version; the remote
        // value must exceed it for the prompt to appear.
        Index index = startWithRemote("{\"new_version_code_anand\": \"13\"}");
        AlertDialog dialog = latestDialog();
        assertEquals("UPDATE", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("New Update is Available"));
        // The dialog is not cancelable and is still showing after its button opens the store, so
        // the reader cannot leave the prompt without updating.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(BUTTON_POSITIVE).performClick();
        assertEquals(STORE, shadowOf(index).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void failedFetchOrSameRemoteVersionShowsNoUpdate() throws Exception {
        // With remoteconfig.url unset, the fetch has no source. A failed fetch must show no prompt
        // and must not finish the activity.
        Index offline = start();
        assertNull(latestDialog());
        assertFalse(offline.isFinishing());
        startWithRemote("{\"new_version_code_anand\": \"12\"}");
        assertNull(latestDialog());
    }

    @Test
    public void rateDialogCountsLaunchesOnlyBelowApi23AndStoresTheChoice() {
        // The first launch runs at the test's default SDK. No launch count and no dialog there
        // means the rate logic is skipped on API 23 and up.
        SharedPreferences prefs = start().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
        assertFalse(prefs.contains("android_rate_launch_times"));
        assertNull(latestDialog());
        // SDK_INT is overwritten for the whole JVM by reflection, so the finally block must
        // restore it or later tests would run as API 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            Index index = start();
            // The earlier prefs handle sees this write because both activities use the same named
            // preference file. 1 means this launch is the first one counted.
            assertEquals(1, prefs.getInt("android_rate_launch_times", 0));
            assertNotEquals(0L, prefs.getLong("android_rate_install_date", 0L));
            AlertDialog dialog = latestDialog();
            assertEquals(index.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle().toString());
            assertEquals(index.getString(R.string.rate_dialog_message), shadowOf(dialog).getMessage().toString());
            assertFalse(shadowOf(dialog).isCancelable());
            // The positive button must open the store and record the choice as false under
            // android_rate_is_agree_show_dialog; idling lets the dialog's click handling finish
            // first.
            dialog.getButton(BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(STORE, shadowOf(index).getNextStartedActivity().getDataString());
            assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void phoneStatePermissionIsAskedAndItsAnswersHandled() {
        // Without the permission on API 35, launching requests READ_PHONE_STATE with request code
        // 200.
        Index index = start();
        ShadowActivity shadow = shadowOf(index);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        String[] permissions = {READ_PHONE_STATE};
        assertArrayEquals(permissions, request.requestedPermissions);

        // An empty result array, which is what an interrupted request returns, must be ignored and
        // must show no toast.
        index.onRequestPermissionsResult(200, permissions, new int[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
        index.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Waheguru!", ShadowToast.getTextOfLatestToast());
        // A denial shows a toast and then the rationale dialog.
        index.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied!", ShadowToast.getTextOfLatestToast());
        AlertDialog rationale = latestDialog();
        assertEquals("Why call managing permission is required?", shadowOf(rationale).getTitle().toString());
        // A second denial adds no new rationale dialog; the latest one is still the first.
        index.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(rationale, latestDialog());
        // OK on the rationale goes through PermissionRationaleListener and asks again, which
        // leaves a new request record.
        rationale.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotSame(request, shadow.getLastRequestedPermission());

        // When the permission is already granted, launch shows the toast without the exclamation
        // mark used after a fresh grant, and requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        Index granted = start();
        assertEquals("Waheguru", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
