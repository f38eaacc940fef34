/*
 * Runnable with an empty body that StickerCallback runs on the UI thread after a removal.
 */
package com.lanlario.solmelin.activity;

final class StickerUpdateNoopTask implements Runnable {
    final StickerCallback parent;

    StickerUpdateNoopTask(StickerCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
    }
}
