package com.lanlario.solmelin.ui;

import android.view.View;

/**
 * The border bar's done button: the callback is told the bar is dismissed.
 */
final class ThirdImageClickListener implements View.OnClickListener {
    final BottomBorderBar owner;

    ThirdImageClickListener(BottomBorderBar bar) {
        this.owner = bar;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.callback != null) {
            this.owner.callback.onBorderDismissed();
        }
    }
}
