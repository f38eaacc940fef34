/*
 * Does not toggle directly on a click. Each click posts a TogglePlayRunnable onto the share
 * activity's timeoutHandler, which does the toggling.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class PlayClickListener implements View.OnClickListener {

    final ShareActivity activity;

    PlayClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.timeoutHandler.post(new TogglePlayRunnable(this));
    }
}
