/*
 * Drives the replay animation. Every 33 ms it advances frameIndex and sets the filter progress
 * from a falling curve until duration is reached, then sets progress to 0 and renders once more.
 */
package org.cynefen.slideshow.activity;

final class ProgressAnimationTask implements Runnable {
    final EditActivity activity;

    ProgressAnimationTask(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.frameIndex < activity.duration) {
            activity.frameIndex += 33;
            // progress = 1.6 − frameStep·t²/2, with t in ms. At t = 66 the subtracted term is
            // frameStep × 2178.
            float progress = 1.6f - activity.frameStep * activity.frameIndex * activity.frameIndex * 0.5f;
            activity.filter.setProgress(progress);
            activity.gpuImageView.requestRender();
            activity.handler.postDelayed(new ProgressAnimationTask(activity), 33L);
            return;
        }
        activity.filter.setProgress(0.0f);
        activity.gpuImageView.requestRender();
    }
}
