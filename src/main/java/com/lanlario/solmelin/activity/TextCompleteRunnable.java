/*
 * Posted to the UI thread when text editing completes; run does nothing.
 */
package com.lanlario.solmelin.activity;

final class TextCompleteRunnable implements Runnable {
	final MagicTextCompleteCallback parent;

	TextCompleteRunnable(MagicTextCompleteCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
	}
}
