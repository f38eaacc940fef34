/*
 * Shows timeMs in MainActivity's title as minutes:seconds and scrolls the timeline to seekPos,
 * skipping both while the timeline is scrolling; duration is stored but not read here.
 */
package com.lanlario.solmelin.activity;

final class TimeUpdateRunnable implements Runnable {
    final MainActivity activity;
    final int timeMs;
    final int seekPos;
    final int duration;

    TimeUpdateRunnable(MainActivity mainActivity, int timeMs, int seekPos, int duration) {
        this.activity = mainActivity;
        this.timeMs = timeMs;
        this.seekPos = seekPos;
        this.duration = duration;
    }

    @Override
    public final void run() {
        if (!this.activity.videoRecycler.isScrolling()) {
            activity.titleText.setText(String.format("%02d:%02d", timeMs / 1000 / 60, timeMs / 1000 % 60));
            this.activity.videoRecycler.scrollToTime(this.seekPos);
        }
    }
}
