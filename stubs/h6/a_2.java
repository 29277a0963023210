package h6;

import android.content.Context;

/** Stand-in for the rate-dialog library's rater: its conditions, read by the app from the rate preferences. */
public final class a_2 {
    public static a_2 f;

    public final Context a;
    public final e4.w b = new e4.w();
    public int c;
    public int d;
    public int e;

    private a_2(Context context) {
        a = context;
    }

    /** The one rater, bound to the context's application. */
    public static a_2 b(Context context) {
        Context application = context.getApplicationContext();
        if (f == null || f.a != application) {
            f = new a_2(application);
        }
        return f;
    }

    /** Whether at least the given whole days have passed since the date, in milliseconds. */
    public static boolean a(long date, int days) {
        return System.currentTimeMillis() - date >= days * 24L * 60 * 60 * 1000;
    }
}
