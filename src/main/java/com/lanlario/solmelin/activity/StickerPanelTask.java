package com.lanlario.solmelin.activity;

/**
 * Posted after a text sticker is added: shows the text list again, after the closing text view has
 * cleared the bottom panels.
 */
final class StickerPanelTask implements Runnable {
    final StickerCallback parent;

    StickerPanelTask(StickerCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.activity.showStickerView(2);
    }
}
