/*
 * Click handler for the OK button of the privacy dialog in Index; it only dismisses the dialog it
 * belongs to.
 */
package com.lanlaria.anandsahib;

import android.content.DialogInterface;

public final class IndexPrivacyDismissListener implements DialogInterface.OnClickListener {
    public IndexPrivacyDismissListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
