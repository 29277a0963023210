/*
 * Links the rationale dialog's OK button to Index.requestPhoneStatePermission, so that accepting
 * the explanation starts a fresh system request. The which argument is ignored, so any button
 * given this listener asks again.
 */
package listeners;

import android.content.DialogInterface;

import com.lanlaria.anandsahib.Index;

/**
 * OK of the phone-state rationale dialog: asks for the permission again.
 */
public final class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final Index activity;

    public PermissionRationaleListener(Index activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPhoneStatePermission();
    }
}
