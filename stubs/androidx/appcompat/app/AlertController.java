package androidx.appcompat.app;

import android.content.Context;
import android.widget.Button;

/** Stand-in for the support library's dialog controller: holds the shown dialog's positive button. */
public class AlertController {
    public Button i;

    /** The builder's parameters: context, title and message. */
    public static class b_2 {
        public Context a;
        public CharSequence d;
        public CharSequence f;
    }
}
