/*
 * Reports a DoubleSeekBar's stored value and current progress with fromUser true, then clears its
 * tracking and dragging flags and redraws; SeekBarUpdateTask is the counterpart that reports with
 * false.
 */
package org.zenritec.onlinemusiclibrary.music;

final class SeekBarReleaseTask implements Runnable {
    final DoubleSeekBar bar;
    final int progressValue;

    SeekBarReleaseTask(DoubleSeekBar bar, int progressValue) {
        this.bar = bar;
        this.progressValue = progressValue;
    }

    @Override
    public final void run() {
        DoubleSeekBar.reportRange(this.bar, this.progressValue, this.bar.getProgress(), true);
        this.bar.tracking = false;
        this.bar.dragging = false;
        this.bar.invalidate();
    }
}
