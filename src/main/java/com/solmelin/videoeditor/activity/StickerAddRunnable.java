/*
 * Posted after a text sticker is added; it shows the TEXT bottom panel when the UI handler runs
 * it.
 */
package com.solmelin.videoeditor.activity;

final class StickerAddRunnable implements Runnable {

    final StickerCallback callback;

    StickerAddRunnable(StickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.showBottomPanel(BottomType.TEXT);
    }
}
