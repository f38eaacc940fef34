/*
 * Completion callback from the text view; it posts a TextCompleteRunnable to the UI thread, whose
 * run body does nothing.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.instatextview.textview.SimpleCallback;

final class MagicTextCompleteCallback implements SimpleCallback {
	final MagicActivity activity;

	MagicTextCompleteCallback(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEvent() {
		activity.runOnUiThread(new TextCompleteRunnable(this));
	}
}
