/*
 * Passes the stored value and the bar's current progress to DoubleSeekBar.reportRange with
 * fromUser false, without changing flags or redrawing.
 */
package org.zenritec.onlinemusiclibrary.music;

final class SeekBarUpdateTask implements Runnable {
    final DoubleSeekBar bar;
    final int progressValue;

    SeekBarUpdateTask(DoubleSeekBar bar, int progressValue) {
        this.bar = bar;
        this.progressValue = progressValue;
    }

    @Override
    public final void run() {
        DoubleSeekBar.reportRange(this.bar, this.progressValue, this.bar.getProgress(), false);
    }
}
