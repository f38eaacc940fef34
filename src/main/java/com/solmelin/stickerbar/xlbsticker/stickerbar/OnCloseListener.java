package com.solmelin.stickerbar.xlbsticker.stickerbar;

/**
 * Told when the sticker bar's close button is tapped.
 */
public interface OnCloseListener {
    void onClose();
}
