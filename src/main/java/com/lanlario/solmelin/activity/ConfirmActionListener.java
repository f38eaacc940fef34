package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.ui.EditConfirmListener;

final class ConfirmActionListener implements EditConfirmListener {
    final MainActivity activity;

    ConfirmActionListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Panels are cleared and stickerView dropped before dispatching on stickerMode; modes other
     * than 1, 2 and 3 do nothing more.
     */
    @Override
    public final void onConfirm() {
        activity.clearBottomPanels();
        activity.stickerView = null;
        switch (activity.stickerMode) {
            case 1:
                MainActivity.access$3900(activity);
                return;
            case 2:
                // Mode 2 opens the text editor only when instaTextView exists.
                if (activity.instaTextView != null) {
                    activity.instaTextView.addText();
                    return;
                }
                return;
            case 3:
                MainActivity.access$4000(activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCancel() {
        activity.clearBottomPanels();
    }
}
