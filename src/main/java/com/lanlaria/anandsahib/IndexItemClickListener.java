/*
 * Handles taps on Index list rows using the position stored at bind time. Position 0 starts
 * MainActivity, 1 starts GurmukhiPath, and 2 opens a store developer page through ACTION_VIEW.
 * Each target is started from the adapter's context.
 */
package com.lanlaria.anandsahib;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class IndexItemClickListener implements View.OnClickListener {
    public final Index.IndexListAdapter adapter;
    public final int position;

    public IndexItemClickListener(Index.IndexListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent starter;
        switch (this.position) {
            case 0:
                starter = new Intent(this.adapter.context, MainActivity.class);
                this.adapter.context.startActivity(starter);
                return;
            case 1:
                starter = new Intent(this.adapter.context, GurmukhiPath.class);
                this.adapter.context.startActivity(starter);
                return;
            case 2:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                this.adapter.context.startActivity(intent);
                return;
            // Positions above 2 do nothing, so a row added to the adapter's arrays needs its own
            // case here.
            default:
        }
    }
}
