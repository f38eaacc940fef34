/*
 * Sets up RangeSeekBar's pixel-to-value scale and the preview bounds. Both depend on laid-out
 * widths, which are 0 before layout, so this must run after layout.
 */
package com.lanlario.solmelin.ui;

import android.graphics.Rect;

final class RangeLayoutRunnable implements Runnable {
    final RangeSeekBar owner;

    RangeLayoutRunnable(RangeSeekBar seekBar) {
        this.owner = seekBar;
    }

    @Override
    public final void run() {
        // The scale is value units per pixel of track, the track being the bar width minus both
        // handle widths. For example, maxValue 10000, a 1000 px bar and 40 px handles give 10000 /
        // 920 ≈ 10.87.
        this.owner.scale =
                (1.0f * ((float) this.owner.maxValue)) / ((float) ((this.owner.getWidth() - this.owner.endHandle.getWidth()) - this.owner.startHandle.getWidth()));
        // The bounds cover the preview image's full size at this moment, with the origin at 0,0.
        this.owner.bounds = new Rect(0, 0, this.owner.previewImage.getWidth(), this.owner.previewImage.getHeight());
    }
}
