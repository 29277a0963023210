package h6;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the later button: the reminder interval counts from now. */
public final class c_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        e_2.a(context).putLong("android_rate_remind_interval", System.currentTimeMillis()).apply();
    }
}
