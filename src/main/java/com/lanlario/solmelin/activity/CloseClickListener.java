/*
 * Closes SingleGalleryActivity on any click of the view it is attached to, whatever view is passed
 * in.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final SingleGalleryActivity activity;

    CloseClickListener(SingleGalleryActivity singleGalleryActivity) {
        this.activity = singleGalleryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
