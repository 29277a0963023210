/*
 * Builds the app's start screen. On create it runs a launch-count rate prompt, but only below API
 * 23. It loads a banner ad that stays hidden until its listener's d() callback fires, and fills a
 * three-row RecyclerView whose taps go to IndexItemClickListener. It then seeds Firebase Remote
 * Config with the installed version code as the default for new_version_code_anand and fetches. A
 * non-cancellable update dialog appears when the resulting value is larger than the installed
 * version code. Last, it asks for READ_PHONE_STATE, and onRequestPermissionsResult reacts to the
 * answer; the options menu opens rating, mail, share, about and privacy actions.
 */
package com.lanlaria.anandsahib;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.v_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import d6.k_2;
import d6.o_2;

import e.h_2;

import e4.w;

import e6.g_2;
import e6.m_2;
import e6.n_2;

import h4.i_2;
import h4.l_2;

import h6.e_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import listeners.PermissionRationaleListener;
import listeners.UpdateButtonListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Index extends h_2 {


    /**
     * Used both as the first index into the grant results and as the "rationale not yet shown"
     * value of permissionRationaleShown.
     */
    public static final int ZERO = 0;
    public RecyclerView recyclerView;
    public d6.f_2 remoteConfig;

    public AdView adView;
    /**
     * Goes from 0 to 1 after the rationale dialog is built once; as an instance field it starts at
     * 0 again whenever the activity is recreated.
     */
    public int permissionRationaleShown = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The same executor runs the continuation of the defaults write and one step of the fetch
        // chain below.
        v_2 executor = v_2.INSTANCE;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        int version = Build.VERSION.SDK_INT;

        if (version < Build.VERSION_CODES.M) {
            // Counts launches and shows the rate dialog once its conditions are met
            h6.a_2 rater = h6.a_2.b(this);
            // These thresholds are read further down: the launch count is compared against d, the
            // install date is checked against c and the remind interval against e. With d = 1, the
            // first counted launch already meets the count.
            rater.c = 0;
            rater.d = 1;
            rater.e = 2;
            // A stored install date of 0 marks the first run, so the current time is written once
            // and later launches keep that original date.
            if (rater.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
                SharedPreferences.Editor installEditor = e_2.a(rater.a);
                installEditor.putLong("android_rate_install_date", new Date().getTime());
                installEditor.apply();
            }
            Context rateContext = rater.a;
            // Reads the previous count and adds one, so a stored 4 is written back as 5 before the
            // checks below read it again.
            int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
            SharedPreferences.Editor launchEditor = e_2.a(rateContext);
            launchEditor.putInt("android_rate_launch_times", launchTimes);
            launchEditor.apply();
            h6.a_2 currentRater = h6.a_2.f;
            // All four conditions must hold: the agree flag (which defaults to true), the launch
            // count at least d, and the two h6.a_2.a checks on install date and remind interval.
            if (currentRater.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getBoolean("android_rate_is_agree_show_dialog", true)
                    && currentRater.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getInt("android_rate_launch_times", 0) >= currentRater.d
                    && h6.a_2.a(currentRater.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getLong("android_rate_install_date", 0L), currentRater.c)
                    && h6.a_2.a(currentRater.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getLong("android_rate_remind_interval", 0L), currentRater.e)) {
                h6.a_2 dialogRater = h6.a_2.f;
                // Skips building the dialog when the activity is already finishing, so nothing is
                // attached to a closing window.
                if (!isFinishing()) {
                    w dialogOptions = dialogRater.b;
                    // Theme 0 means the default dialog theme; CustomLollipopDialogStyle is applied
                    // only on API 21 and 22.
                    AlertDialog.Builder rateBuilder = new AlertDialog.Builder(this,
                            (version == Build.VERSION_CODES.LOLLIPOP || version == Build.VERSION_CODES.LOLLIPOP_MR1)
                                    ? R.style.CustomLollipopDialogStyle : 0);
                    rateBuilder.setMessage(getString(R.string.rate_dialog_message));
                    rateBuilder.setTitle(getString(R.string.rate_dialog_title));
                    // Not cancellable, so the user has to pick one of the three buttons to close
                    // it.
                    rateBuilder.setCancelable(false);
                    rateBuilder.setPositiveButton(getString(R.string.rate_dialog_ok), new h6.b_2(dialogOptions, this));
                    rateBuilder.setNeutralButton(getString(R.string.rate_dialog_cancel), new h6.c_2(this));
                    rateBuilder.setNegativeButton(getString(R.string.rate_dialog_no), new h6.d_2(this));
                    rateBuilder.create().show();
                }
            }
            e_2.b(h6.a_2.b(this).a, true);
        }

        MobileAds.a(this, new IndexAdsInitListener());

        adView = findViewById(R.id.adViewAnandIndex);
        m2.e_2 adRequest = new m2.e_2(new m2.e_2.a_2());
        adView.a(adRequest);
        // GONE reserves no layout space, so the screen shows no blank banner area until d() makes
        // the view visible.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new m2.c_2() {
            @Override
            public final void d() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        //  Recycler view for the index list
        recyclerView = findViewById(R.id.AnandRecyclerView);
        // With no orientation given, the list is laid out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager());

        IndexListAdapter adapter = new IndexListAdapter(this);
        recyclerView.setAdapter(adapter);

        Map<String, Object> firebaseRemoteConfigDefaults = new HashMap<>();

        // The default equals the installed version code as a string, so without a remote value the
        // comparison below is false. For example, installed 7 gives default "7", and 7 > 7 shows
        // no dialog.
        firebaseRemoteConfigDefaults.put("new_version_code_anand", String.valueOf(getVersionCode()));

        t4.e_2 firebaseApp = t4.e_2.b();
        firebaseApp.a();
        remoteConfig = ((o_2) firebaseApp.d.a(o_2.class)).c();

        k_2.a_2 settingsBuilder = new k_2.a_2();
        settingsBuilder.a = 1L;
        k_2 firebaseRemoteConfigSettings = new k_2(settingsBuilder);
        // The settings object is applied as a task on remoteConfig.b; the fetch below does not
        // wait on it.
        l_2.c(remoteConfig.b, new d6.e_2(remoteConfig, firebaseRemoteConfigSettings));

        // Defaults are stored as strings
        Map<String, String> stringDefaults = new HashMap<>();
        // byte[] values are turned into a String with the platform default charset and any other
        // value with toString(); here the map holds only the one String entry.
        for (Map.Entry<String, Object> entry : firebaseRemoteConfigDefaults.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof byte[]) {
                stringDefaults.put(key, new String((byte[]) value));
                continue;
            }
            stringDefaults.put(key, value.toString());
        }
        setDefaults:
        {
            g_2 defaultsContainer;
            try {
                JSONArray emptyArray = new JSONArray();
                JSONObject emptyObject = new JSONObject();
                // Wraps the string defaults in a JSON object; if that throws, the error is logged
                // and the labeled break skips the write below.
                defaultsContainer = new g_2(new JSONObject(stringDefaults), g_2.g, emptyArray, emptyObject, 0L);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                l_2.e(null);
                break setDefaults;
            }
            // Stores the defaults container; its continuation runs on the executor from the top of
            // the method.
            remoteConfig.e.c(defaultsContainer).p(executor, d6.d_2.o);
        }

        // Fetches the remote config and activates it
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = remoteConfig.f;
        // Reads the stored minimum fetch interval in seconds, falling back to the b_2.i_3 constant
        // when none is saved.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.b_2.i_3);
        // A new map, so adding the fetch-type header does not change fetchHandler.h.
        HashMap<String, String> fetchHeaders = new HashMap<>(fetchHandler.h);
        fetchHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // The chain starts from fetchHandler.e.b(), runs e6.h_2 with the interval and headers on
        // fetchHandler.c, then adds two more continuations, the last one built from remoteConfig.
        i_2<Boolean> fetchTask = fetchHandler.e.b()
                .i(fetchHandler.c, new e6.h_2(fetchHandler, minimumFetchInterval, fetchHeaders))
                .p(executor, j5.a_2.p)
                .p(remoteConfig.b, new a5.a_2(remoteConfig));

        // The listener is registered with this activity as its first argument.
        fetchTask.b(this, new h4.d_2<Boolean>() {
            @Override
            public final void b(i_2<Boolean> task) {
                // When task.n() is false nothing further happens, so no dialog appears.
                if (task.n()) {
                    n_2 configGetter = remoteConfig.g;
                    g_2 activeConfig = n_2.a(configGetter.c);
                    String newVersionCode;
                    // The lookup order is the config from configGetter.c first, then the defaults
                    // container from configGetter.d; a JSONException at either step counts as no
                    // value.
                    if (activeConfig != null) {
                        try {
                            newVersionCode = activeConfig.b.getString("new_version_code_anand");
                        } catch (JSONException e) {
                            newVersionCode = null;
                        }
                    } else {
                        newVersionCode = null;
                    }
                    if (newVersionCode != null) {
                        // Notifies the registered listeners about the active config
                        g_2 notifiedConfig = n_2.a(configGetter.c);
                        // Each registered listener gets its own task on configGetter.b, and the
                        // list is locked while the tasks are handed over.
                        if (notifiedConfig != null) {
                            synchronized (configGetter.a) {
                                for (r3.b_2 listener : configGetter.a) {
                                    configGetter.b.execute(new m_2(listener, notifiedConfig));
                                }
                            }
                        }
                    } else {
                        g_2 defaultConfig = n_2.a(configGetter.d);
                        if (defaultConfig != null) {
                            try {
                                newVersionCode = defaultConfig.b.getString("new_version_code_anand");
                            } catch (JSONException e) {
                                newVersionCode = null;
                            }
                        } else {
                            newVersionCode = null;
                        }
                        // Reached only when neither the config from configGetter.c nor the
                        // defaults container holds the key.
                        if (newVersionCode == null) {
                            Log.w("FirebaseRemoteConfig",
                                    String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                                            "new_version_code_anand"));
                            newVersionCode = "";
                        }
                    }
                    // For example, remote "15" with installed 12 gives 15 > 12 and the dialog;
                    // remote "12" gives no dialog.
                    int newVersion = Integer.parseInt(newVersionCode);

                    if (newVersion > getVersionCode()) {

                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(Index.this);
                        AlertController.b_2 params = builder.a;
                        params.d = "UPDATE";
                        params.f = "\u0a28\u0a35\u0a3e\u0a02 \u0a05\u0a2a\u0a21\u0a47\u0a1f \u0a09\u0a2a\u0a32\u0a2c\u0a27 \u0a39\u0a48, \u0a15\u0a4d\u0a30\u0a3f\u0a2a\u0a3e \u0a15\u0a30\u0a15\u0a47 \u0a24\u0a3e\u0a1c\u0a3c\u0a3e \u0a38\u0a70\u0a38\u0a15\u0a30\u0a23 \u0a24\u0a47 \u0a05\u0a2a\u0a21\u0a47\u0a1f \u0a15\u0a30\u0a4b, \u0a07\u0a39 \u0a38\u0a70\u0a38\u0a15\u0a30\u0a23 \u0a2a\u0a41\u0a30\u0a3e\u0a23\u0a3e \u0a39\u0a48\n\nNew Update is Available, Please Update to Latest Version, This Version is obsolete\n\n\u0928\u092f\u093e \u0905\u092a\u0921\u0947\u091f \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u0948, \u0915\u0943\u092a\u092f\u093e \u0928\u0935\u0940\u0928\u0924\u092e \u0938\u0902\u0938\u094d\u0915\u0930\u0923 \u092e\u0947\u0902 \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902, \u092f\u0939 \u0938\u0902\u0938\u094d\u0915\u0930\u0923 \u0905\u092a\u094d\u0930\u091a\u0932\u093f\u0924 \u0939\u0948";
                        // The button gets no click listener here; UpdateButtonListener is attached
                        // to controller.i once the dialog exists.
                        builder.b("UPDATE", null);

                        androidx.appcompat.app.b_2 dialog = builder.c();
                        // Not cancellable, so the back button cannot close the update prompt.
                        dialog.setCancelable(false);
                        AlertController controller = dialog.s;
                        controller.i.setOnClickListener(new UpdateButtonListener(Index.this));
                    }
                }
            }
        });

        // Runs after the list, ads and config setup; the answer arrives in
        // onRequestPermissionsResult under request code 200.
        requestPhoneStatePermission();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true keeps the inflated menu displayed.
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent;

        // Every case breaks out and reaches the super call, and ids not listed here go only to the
        // super call.
        switch (item.getItemId()) {
            case R.id.rate:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanlaria.anandsahib"));
                startActivity(intent);

                break;
            case R.id.contactUs:
                intent = new Intent(android.content.Intent.ACTION_SEND);
                // The recipient array goes into EXTRA_EMAIL, and the message/rfc822 type limits
                // the chooser to apps that handle mail.
                String[] TO = {"support@app.example"};
                intent.putExtra(Intent.EXTRA_EMAIL, TO);
                intent.setType("message/rfc822");
                Intent mailer = Intent.createChooser(intent, "Mail-Us");
                startActivity(mailer);
                break;

            case R.id.share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "My Recommendation");

                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.lanlaria.anandsahib");

                String title = "ਅਨੰਦੁ ਸਾਹਿਬ";

                Intent shareIt = Intent.createChooser(intent, title);

                startActivity(shareIt);

                break;

            case R.id.about:
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(Index.this);
                AlertController.b_2 aboutParams = builder.a;
                // The message text is taken from the AboutUs string resource, and the OK button
                // uses IndexDismissListener.
                aboutParams.f = aboutParams.a.getText(R.string.AboutUs);
                builder.b("OK", new IndexDismissListener());
                builder.c();

                break;

            case R.id.privacy:
                androidx.appcompat.app.b_2.a_2 builderPrivacy = new androidx.appcompat.app.b_2.a_2(Index.this);
                AlertController.b_2 privacyParams = builderPrivacy.a;
                // The message text is taken from the privacy string resource; the dialog is
                // otherwise built like the about one.
                privacyParams.f = privacyParams.a.getText(R.string.privacy);
                builderPrivacy.b("OK", new IndexPrivacyDismissListener());
                builderPrivacy.c();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a toast when the permission is already granted; otherwise it asks with request code
     * 200, the code that onRequestPermissionsResult matches.
     */
    public final void requestPhoneStatePermission() {

        //  Check if the permission is already granted
        int permissionCheck = y.a_2.a(this, android.Manifest.permission.READ_PHONE_STATE);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(Index.this, "Waheguru", Toast.LENGTH_SHORT).show();
        } else {
            x.b_2.c(Index.this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 200);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        switch (requestCode) {
            case 200:
                // An empty result array, as when the request is interrupted, changes nothing and
                // shows no toast.
                if (grantResult.length > 0) {
                    if (grantResult[ZERO] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(Index.this, "Waheguru!", Toast.LENGTH_SHORT).show();
                    } else {
                        //permission has been denied by user
                        Toast.makeText(Index.this, "Permission Denied!", Toast.LENGTH_SHORT).show();

                        // The rationale appears at most once per activity instance, because the
                        // flag is set to 1 right after the dialog is built.
                        if (permissionRationaleShown == ZERO) {
                            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(Index.this);
                            AlertController.b_2 params = builder.a;
                            params.d = "Why call managing permission is required?";
                            params.f = "This permission is required for playing path audio without interrupting your running phone call. So, its requested please grand this permission for the app to run smoothly on your device. Thank you!";
                            builder.b("OK", new PermissionRationaleListener(Index.this));
                            builder.c();

                            permissionRationaleShown = 1;
                        }

                    }
                }
                break;
        }
    }

    /**
     * Reads the installed package's versionCode with flags 0; the same value seeds the remote
     * default and is the number the fetched value must exceed.
     */
    public final int getVersionCode() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("AnandSahibFirebase", "NameNotFoundException:" + e.getMessage());
        }
        return pInfo.versionCode;
    }

    //  String arrays holding title texts and subtitles

    public static final class IndexListAdapter extends RecyclerView.d_2 {

        /**
         * Parallel arrays in which row i shows titles[i] above subtitles[i]. The item count comes
         * from titles, so subtitles must be at least as long.
         */
        public String[] titles = {"ਵਾਹਿਗੁਰੂ ਸਿਮਰਨ", "ਅਨੰਦੁ ਸਾਹਿਬ", "ਹੋਰ ਐਪਸ"};

        public String[] subtitles = {"WAHEGURU SIMRAN", "ANAND SAHIB", "MORE APPS"};

        public Context context;

        public IndexListAdapter(Context context) {

            this.context = context;

        }

        //  Inflates the row layout

        @Override
        public final RecyclerView.y_2 c(ViewGroup viewgroup) {

            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.index_list, viewgroup, false);

            return new IndexViewHolder(view);

        }

        //  Sets the texts and the click action of each item

        @Override
        public final void b(RecyclerView.y_2 holder, @SuppressLint("RecyclerView") final int position) {

            IndexViewHolder viewHolder = (IndexViewHolder) holder;

            viewHolder.titleView.setText(titles[position]);

            viewHolder.subtitleView.setText(subtitles[position]);

            // A new listener holding this row's position is set on each bind;
            // IndexItemClickListener maps positions 0 to 2 to their targets.
            viewHolder.itemLayout.setOnClickListener(new IndexItemClickListener(this, position));

        }

        @Override
        public final int a() {
            // The row count is taken from titles only.
            return titles.length;
        }

        //  View holder for the list rows

        public static final class IndexViewHolder extends RecyclerView.y_2 {

            public TextView titleView;
            public TextView subtitleView;

            public LinearLayout itemLayout;

            public IndexViewHolder(View itemView) {

                super(itemView);

                // The three views are looked up once per holder, so binding only sets text and the
                // listener.
                titleView = itemView.findViewById(R.id.txtTopView);

                subtitleView = itemView.findViewById(R.id.btmTextView);

                itemLayout = itemView.findViewById(R.id.linearAnand);

            }

        }

    }
}
