package com.lanlario.solmelin.ui;

import android.view.View;

/**
 * Click handler with an empty body: taps on the bar's background stop there.
 */
final class RootClickListener implements View.OnClickListener {
    final BottomBorderBar owner;

    RootClickListener(BottomBorderBar bar) {
        this.owner = bar;
    }

    @Override
    public final void onClick(View view) {
    }
}
