package com.lanlario.solmelin.activity;

final class StickerRemovedRunnable implements Runnable {
	final StickerCallback2 callback;

	StickerRemovedRunnable(StickerCallback2 callback) {
		this.callback = callback;
	}

	/**
	 * Empty body, so posting it after a removal changes nothing.
	 */
	@Override
	public final void run() {
	}
}
