/*
 * Connects the secondary bottom bar to the main activity: apply opens the effect view, and cancel
 * removes the bottom panels.
 */
package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.ui.SecondBottomViewListener;

final class EditBarListener implements SecondBottomViewListener {
    final MainActivity activity;

    EditBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onApplyClicked() {
        activity.showEffectView();
    }

    @Override
    public final void onCancelClick() {
        activity.removeBottomViews();
    }
}
