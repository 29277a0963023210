/*
 * Click handler for the OK button of the About dialog in Index; it only dismisses that dialog.
 */
package com.lanlaria.anandsahib;

import android.content.DialogInterface;

public final class IndexDismissListener implements DialogInterface.OnClickListener {
    public IndexDismissListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
