/*
 * Handles the confirm and cancel buttons of the main activity's sticker panel. Both buttons first
 * clear the bottom panels. Confirm then reopens the picker that matches the activity's current
 * sticker type.
 */
package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.ui.StickerListener;

final class ConfirmActionListener implements StickerListener {
    final MainActivity activity;

    ConfirmActionListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Panels are cleared and stickerView dropped before dispatching on stickerType; modes other
     * than 1, 2 and 3 do nothing more.
     */
    @Override
    public final void onConfirmClick() {
        activity.removeBottomViews();
        activity.stickerView = null;
        switch (activity.stickerType) {
            case 1:
                MainActivity.showStickerBar(activity);
                return;
            case 2:
                // In text mode a new text is added only when the text view exists. Without it,
                // confirm just closes the panels.
                if (activity.instaTextView != null) {
                    activity.instaTextView.addText();
                    return;
                }
                return;
            case 3:
                MainActivity.openGifLibrary(activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCancelClick() {
        activity.removeBottomViews();
    }
}
