package h6;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the rate button: opens the app's store page; the dialog is not shown again. */
public final class b_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public b_2(e4.w options, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        e_2.b(context, false);
    }
}
