package com.lanlario.solmelin.ui;

import android.view.View;

/**
 * Passes clicks on the panel's second icon on to its second listener, if one is set.
 */
final class SecondIconClickListener implements View.OnClickListener {
    final BaseBottomView2 owner;

    SecondIconClickListener(BaseBottomView2 view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.secondListener != null) {
            this.owner.secondListener.onApplyClicked();
        }
    }
}
