package com.lanlario.solmelin.ui;

/**
 * A ratio picked from the border bar's list: it becomes the selection, and the callback hears
 * its width, height and fit mode.
 */
final class ModeItemListener {
    final BottomBorderBar owner;

    ModeItemListener(BottomBorderBar bar) {
        this.owner = bar;
    }

    final void onModeSelected(int position, int[] mode) {
        ((ModeAdapter) this.owner.listView.getAdapter()).setSelectedPosition(position);
        if (this.owner.callback != null) {
            this.owner.callback.onBorderSelected(mode[0], mode[1], mode[2]);
        }
    }
}
