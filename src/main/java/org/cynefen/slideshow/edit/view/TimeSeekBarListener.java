/*
 * Listens to TimeSeekBar's inner bar and hands each user move to onTimeMoved, which relabels the
 * time and notifies the seek listener.
 */
package org.cynefen.slideshow.edit.view;

import android.widget.SeekBar;

final class TimeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TimeSeekBar timeSeekBar;

    TimeSeekBarListener(TimeSeekBar timeSeekBar) {
        this.timeSeekBar = timeSeekBar;
    }

    /**
     * Only the user's moves are reported.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            timeSeekBar.onTimeMoved();
        }
    }

    /**
     * Touch start and stop need no handling, since each progress change while dragging is already
     * reported.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
