/*
 * Queued by the effect-apply task so the preview draws a frame with the new effects.
 */
package com.lanlario.solmelin.activity;

final class EffectResumeRunnable implements Runnable {
	final EffectApplyRunnable parent;

	EffectResumeRunnable(EffectApplyRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.callback.activity.videoShowView.renderFrame();
	}
}
