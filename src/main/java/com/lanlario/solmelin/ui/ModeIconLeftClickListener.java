package com.lanlario.solmelin.ui;

import android.view.View;

/**
 * The left mode icon switches the bar to mode 3; the callback hears the selected ratio again.
 */
final class ModeIconLeftClickListener implements View.OnClickListener {
    final BottomBorderBar owner;

    ModeIconLeftClickListener(BottomBorderBar bar) {
        this.owner = bar;
    }

    @Override
    public final void onClick(View view) {
        this.owner.applyModeThree();
        int[] mode = ((ModeAdapter) this.owner.listView.getAdapter()).getSelectedMode();
        if (this.owner.callback != null) {
            this.owner.callback.onBorderSwitched(mode[0], mode[1], mode[2]);
        }
    }
}
