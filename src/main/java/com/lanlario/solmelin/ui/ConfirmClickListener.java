package com.lanlario.solmelin.ui;

import android.view.View;

/**
 * Confirms the trim bar's range: the listener gets the seek bar's current start and end as
 * finished.
 */
final class ConfirmClickListener implements View.OnClickListener {
    final BottomEditCutBar owner;

    ConfirmClickListener(BottomEditCutBar bar) {
        this.owner = bar;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onRangeChanged(this.owner.rangeSeekBar.getStartValue(),
                    this.owner.rangeSeekBar.getEndValue(), true);
        }
    }
}
