package com.lanlario.solmelin.ui;

import android.widget.SeekBar;

/**
 * The blur size: progress is a percentage of the bar's grid size (16), e.g. 50 gives 8; the
 * callback hears it as a blur change when the drag ends.
 */
final class BorderSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BottomBorderBar owner;

    BorderSeekBarListener(BottomBorderBar bar) {
        this.owner = bar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.owner.currentSize = this.owner.gridSize * progress / 100;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.owner.callback != null) {
            this.owner.callback.onBorderChanged(true, this.owner.currentSize, this.owner.selectedColor);
        }
    }
}
