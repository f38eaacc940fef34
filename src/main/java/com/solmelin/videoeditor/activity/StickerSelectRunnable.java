/*
 * Posted at the end of every sticker selection not refused by the limit; it shows the STICKER
 * bottom panel.
 */
package com.solmelin.videoeditor.activity;

final class StickerSelectRunnable implements Runnable {

    final StickerSelectListener callback;

    StickerSelectRunnable(StickerSelectListener callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.showBottomPanel(BottomType.STICKER);
    }
}
