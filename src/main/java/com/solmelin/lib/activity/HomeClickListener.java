package com.solmelin.lib.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes a recommendation screen when its top home area is tapped.
 */
public final class HomeClickListener implements View.OnClickListener {
    final Activity activity;

    public HomeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
