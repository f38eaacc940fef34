/*
 * Posted 100 ms after a text sticker removal event; it shows the TEXT bottom panel.
 */
package com.solmelin.videoeditor.activity;

final class StickerChangeRunnable implements Runnable {

    final StickerCallback callback;

    StickerChangeRunnable(StickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.showBottomPanel(BottomType.TEXT);
    }
}
