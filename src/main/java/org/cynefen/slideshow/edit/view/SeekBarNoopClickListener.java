/*
 * Click handler with an empty body, so clicks reaching it change nothing.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

final class SeekBarNoopClickListener implements View.OnClickListener {

    final TimeSeekBar3 seekBar;

    SeekBarNoopClickListener(TimeSeekBar3 timeSeekBar) {
        this.seekBar = timeSeekBar;
    }

    @Override public final void onClick(View view) {}
}
