/*
 * Passes the user's moves of TimeSeekBar3's bar to onProgressMoved, which reports the progress as
 * a 0-to-1 fraction to the callback.
 */
package org.cynefen.slideshow.edit.view;

import android.widget.SeekBar;

final class TimeSeekBar3Listener implements SeekBar.OnSeekBarChangeListener {

    final TimeSeekBar3 timeSeekBar;

    TimeSeekBar3Listener(TimeSeekBar3 timeSeekBar) {
        this.timeSeekBar = timeSeekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code are not reported.
        if (fromUser) {
            timeSeekBar.onProgressMoved();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
