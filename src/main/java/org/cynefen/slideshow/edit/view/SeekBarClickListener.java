/*
 * Click handler that reports completion to the seek bar's callback through onFinish, doing nothing
 * when no callback is set.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

final class SeekBarClickListener implements View.OnClickListener {

    final TimeSeekBar3 seekBar;

    SeekBarClickListener(TimeSeekBar3 timeSeekBar) {
        this.seekBar = timeSeekBar;
    }

    @Override public final void onClick(View view) {
        if (seekBar.callback != null) {
            seekBar.callback.onFinish();
        }
    }
}
