/*
 * Pushes one playback progress update to the UI. While the clip strip is not being scrolled, it
 * shows timeMs as mm:ss and scrolls the strip to frame. It always updates the preview strip's
 * progress against the total duration.
 */
package com.lanlario.solmelin.activity;

final class ProgressUpdateRunnable implements Runnable {
    final MagicActivity activity;

    final int timeMs;

    final int frame;

    final int extra;

    ProgressUpdateRunnable(MagicActivity magicActivity, int timeMs, int frame, int extra) {
        activity = magicActivity;
        this.timeMs = timeMs;
        this.frame = frame;
        this.extra = extra;
    }

    @Override
    public final void run() {
        if (!activity.clipRecyclerView.isScrolling()) {
            // For example, 75500 ms shows as "01:15".
            activity.currentTimeText.setText(String.format("%02d:%02d", timeMs / 1000 / 60, (timeMs / 1000) % 60));
            activity.clipRecyclerView.scrollToTime(frame);
        }
        if (activity.magicPreviewView != null) {
            activity.magicPreviewView.setProgress(frame, activity.clipManager.calcDuration());
        }
    }
}
