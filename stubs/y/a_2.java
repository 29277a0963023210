package y;

import android.content.Context;

/** Stand-in for the support library's context helper. */
public final class a_2 {
    public static int a(Context context, String permission) {
        // This needs API 23, unlike the support helper, which works on every level.
        return context.checkSelfPermission(permission);
    }
}
