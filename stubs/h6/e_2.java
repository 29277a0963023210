/*
 * Edits a private preferences file; b saves the show-dialog flag.
 */
package h6;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the rate-dialog library's preferences. */
public final class e_2 {
    public static SharedPreferences.Editor a(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
    }

    public static void b(Context context, boolean agreeShowDialog) {
        a(context).putBoolean("android_rate_is_agree_show_dialog", agreeShowDialog).apply();
    }
}
