/*
 * Feeds seek bar moves into the edit screen's filter and redraws the GPU view. The touch start and
 * stop callbacks have no body.
 */
package org.cynefen.slideshow.activity;

import android.widget.SeekBar;

final class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditActivity activity;

    EditSeekBarListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Divides the position by 100, so a position of 25 sets the filter progress to 0.25.
        activity.filter.setProgress(((float) progress) / 100.0f);
        activity.gpuImageView.requestRender();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
