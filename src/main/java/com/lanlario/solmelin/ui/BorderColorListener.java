package com.lanlario.solmelin.ui;

import com.solmelin.lib.widget.listener.OnColorSelectedListener;

/**
 * The background colour: kept by the bar and passed on as a colour change. The colour the gallery
 * reports while the panel is being built (pending) is kept but not passed on.
 */
final class BorderColorListener implements OnColorSelectedListener {
    final BottomBorderBar owner;

    BorderColorListener(BottomBorderBar bar) {
        this.owner = bar;
    }

    @Override
    public final void onColorSelected(int color) {
        this.owner.selectedColor = color;
        if (this.owner.pending) {
            this.owner.pending = false;
            return;
        }
        if (this.owner.callback != null) {
            this.owner.callback.onBorderChanged(false, 0, color);
        }
        this.owner.refreshColorGallery();
    }
}
