/*
 * Shows millis as minutes and seconds in currentTimeView. For example, 125000 becomes 02:05, and
 * minutes do not wrap, so 3723000 shows 62:03.
 */
package com.solmelin.videoeditor.activity;

final class TimeLabelRunnable implements Runnable {
    final VideoEditorActivity activity;
    final int millis;

    TimeLabelRunnable(VideoEditorActivity activity, int millis) {
        this.activity = activity;
        this.millis = millis;
    }

    @Override
    public final void run() {
        activity.currentTimeView.setText(String.format("%02d:%02d", millis / 1000 / 60, millis / 1000 % 60));
    }
}
