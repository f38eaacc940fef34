package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.ui.EditBarCallback;

/**
 * Showing the edit bar opens the effect panel; hiding it clears every bottom panel.
 */
final class EditBarListener implements EditBarCallback {
    final MainActivity activity;

    EditBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow() {
        activity.showEffectPanel();
    }

    @Override
    public final void onHide() {
        activity.clearBottomPanels();
    }
}
