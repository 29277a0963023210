/*
 * Starts an ACTION_VIEW intent for the app's store listing from the Index activity on every tap.
 * It is a View.OnClickListener, so it belongs on the button view itself, and it never calls
 * dismiss.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlaria.anandsahib.Index;

/**
 * Button of the UPDATE dialog: opens the app's store page. The dialog stays, since the update is required.
 */
public final class UpdateButtonListener implements View.OnClickListener {
    public final Index activity;

    public UpdateButtonListener(Index activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // IndexTest expects exactly this URL as its STORE constant.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.lanlaria.anandsahib")));
    }
}
