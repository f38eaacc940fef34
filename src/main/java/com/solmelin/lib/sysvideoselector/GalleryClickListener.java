/*
 * Starts an ACTION_PICK for any video type from the given activity. When no app can take the
 * intent, the exception is caught and showError displays the no-gallery text.
 */
package com.solmelin.lib.sysvideoselector;

import android.content.Intent;
import android.view.View;

/**
 * Opens the system's video gallery; its pick comes back to onActivityResult under request code 1.
 */
final class GalleryClickListener implements View.OnClickListener {

    final LHHSingleVideoSelectorActivity activity;

    GalleryClickListener(LHHSingleVideoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        // startActivityForResult throws when no activity handles the intent; any exception here
        // leads to the error text.
        try {
            activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            activity.showError(activity.getResources().getString(R.string.video_no_gallery));
        }
    }
}
