/*
 * Posted to the UI thread after a sticker is added; run does nothing.
 */
package com.lanlario.solmelin.activity;

final class StickerAddedRunnable implements Runnable {
	final StickerCallback2 callback;

	StickerAddedRunnable(StickerCallback2 callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
	}
}
