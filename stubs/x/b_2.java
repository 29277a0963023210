package x;

import android.app.Activity;

/** Stand-in for the support library's activity helper. */
public final class b_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        // This needs API 23, unlike the support helper, which works on older levels.
        activity.requestPermissions(permissions, requestCode);
    }
}
