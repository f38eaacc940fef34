package com.lanlario.solmelin.ui;

import android.view.View;

/**
 * The border bar's second tab: the blur size and background colour panel.
 */
final class SecondTextClickListener implements View.OnClickListener {
    final BottomBorderBar owner;

    SecondTextClickListener(BottomBorderBar bar) {
        this.owner = bar;
    }

    @Override
    public final void onClick(View view) {
        this.owner.showColorPanel();
    }
}
