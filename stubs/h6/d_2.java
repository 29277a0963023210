package h6;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the no-thanks button: the dialog is not shown again. */
public final class d_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        e_2.b(context, false);
    }
}
