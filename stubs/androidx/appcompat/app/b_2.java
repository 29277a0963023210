/*
 * Builds a platform alert dialog from the title, message and positive button, shows it, then
 * stores its positive button in the controller.
 */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the support library's alert dialog, built on android.app.AlertDialog. */
public class b_2 extends AlertDialog {
    public final AlertController s = new AlertController();

    b_2(Context context) {
        super(context);
    }

    /** The dialog's builder. */
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public a_2(Context context) {
            a.a = context;
        }

        /** Sets the positive button. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Creates and shows the dialog. */
        public b_2 c() {
            b_2 dialog = new b_2(a.a);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            dialog.show();
            dialog.s.i = dialog.getButton(BUTTON_POSITIVE);
            return dialog;
        }
    }
}
