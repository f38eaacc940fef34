/*
 * Receives the cancel and confirm clicks from BottomStickerView.
 */
package com.lanlario.solmelin.ui;

public interface StickerListener {
    void onCancelClick();

    void onConfirmClick();
}
