/*
 * Click handler that posts a UiPostRunnable to the edit activity's UI thread, and that runnable in
 * turn posts an EmptyRunnable.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class UiPostClickListener implements View.OnClickListener {
    final EditActivity activity;

    UiPostClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.runOnUiThread(new UiPostRunnable(this));
    }
}
