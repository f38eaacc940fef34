/*
 * Sends each click on this button to the share activity's handleBack, the same path that back
 * uses.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.handleBack();
    }
}
