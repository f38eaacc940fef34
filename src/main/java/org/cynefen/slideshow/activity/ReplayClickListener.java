/*
 * Restarts the effect animation: it sets busy, resets progress to 2.0 and frameIndex to 0, starts
 * ProgressAnimationTask after 50 ms and requests an immediate render.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class ReplayClickListener implements View.OnClickListener {
    final EditActivity activity;

    ReplayClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.busy = true;
        activity.progress = 2.0f;
        activity.frameIndex = 0;
        activity.handler.postDelayed(new ProgressAnimationTask(activity), 50L);
        activity.gpuImageView.requestRender();
    }
}
