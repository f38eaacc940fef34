package com.lanlario.solmelin.ui;

import android.view.View;

/**
 * The border bar's first tab: back to the ratio list and the mode icons.
 */
final class FirstTextClickListener implements View.OnClickListener {
    final BottomBorderBar owner;

    FirstTextClickListener(BottomBorderBar bar) {
        this.owner = bar;
    }

    @Override
    public final void onClick(View view) {
        this.owner.setupViews();
    }
}
