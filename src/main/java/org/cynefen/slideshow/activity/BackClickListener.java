/*
 * Closes the edit screen on a click by finishing the given activity, with no confirmation step.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final EditActivity activity;

    BackClickListener(EditActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
