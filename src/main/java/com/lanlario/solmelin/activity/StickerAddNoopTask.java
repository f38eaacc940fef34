package com.lanlario.solmelin.activity;

/**
 * Empty task posted to the UI thread after a sticker is added.
 */
final class StickerAddNoopTask implements Runnable {
    final StickerCallback parent;

    StickerAddNoopTask(StickerCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
    }
}
