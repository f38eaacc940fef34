/*
 * Handles the share button.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class ShareButtonClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareButtonClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // With no convertParam or a save in progress, the click only reopens an already presaved
        // video. Otherwise it posts ShareActionRunnable, which relies on the non-null convertParam
        // checked here.
        if (activity.convertParam == null || activity.isSaving) {
            if (activity.isPreSaved) {
                activity.openSavedVideo();
            }
        } else {
            activity.timeoutHandler.post(new ShareActionRunnable(this));
        }
    }
}
