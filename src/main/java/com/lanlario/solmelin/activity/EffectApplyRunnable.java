package com.lanlario.solmelin.activity;

final class EffectApplyRunnable implements Runnable {
	final EffectSelectCallback callback;

	EffectApplyRunnable(EffectSelectCallback callback) {
		this.callback = callback;
	}

	/**
	 * Effects reach the view before loading starts; the loader's callback then redraws the frame.
	 */
	@Override
	public final void run() {
		callback.activity.videoView.setSpecialEffects(callback.activity.specialEffect);
		callback.activity.resourceManager.setCallback(new EffectResumeRunnable(this));
		callback.activity.resourceManager.start();
		callback.activity.videoView.startPlay();
		callback.activity.showEffectList();
	}
}
