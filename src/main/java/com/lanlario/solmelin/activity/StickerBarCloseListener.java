package com.lanlario.solmelin.activity;

import com.solmelin.stickerbar.xlbsticker.stickerbar.OnCloseListener;

/**
 * Closing the sticker bar takes it out of the editor's panel container; the bar is kept, and
 * showStickerBar puts it back.
 */
final class StickerBarCloseListener implements OnCloseListener {
    final MainActivity activity;

    StickerBarCloseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.magicActivity = null;
    }

    /** MagicActivity's sticker bar: closing it clears the bottom panels, the bar among them. */
    final MagicActivity magicActivity;

    StickerBarCloseListener(MagicActivity magicActivity) {
        this.activity = null;
        this.magicActivity = magicActivity;
    }

    @Override
    public final void onClose() {
        if (this.magicActivity != null) {
            this.magicActivity.clearPanels();
            return;
        }
        this.activity.editorContainer.removeView(this.activity.stickerBarView);
    }
}
