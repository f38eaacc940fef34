/*
 * Runs when a touch on the track starts. When a video view and a path are both present, it clears
 * the view's pending callbacks, printing and dropping any exception.
 */
package com.solmelin.mutiplevideoselector.cut;

final class TouchStartRunnable implements Runnable {
    final TouchSeekListener touchListener;

    TouchStartRunnable(TouchSeekListener listener) {
        touchListener = listener;
    }

    @Override
    public final void run() {
        if (touchListener.cutView.videoView != null) {
            if (touchListener.cutView.videoPath != null) {
                try {
                    touchListener.cutView.clearPendingCallbacks();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
