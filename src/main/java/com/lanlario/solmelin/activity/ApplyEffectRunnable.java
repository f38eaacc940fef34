package com.lanlario.solmelin.activity;

final class ApplyEffectRunnable implements Runnable {
	final EffectAdjustListener adapter;
	final int effectIndex;

	ApplyEffectRunnable(EffectAdjustListener adapter, int effectIndex) {
		this.adapter = adapter;
		this.effectIndex = effectIndex;
	}

	@Override
	public final void run() {
		// The video view updates only if an effect was actually removed; the list view refreshes
		// either way.
		if (adapter.activity.specialEffect != null) {
			if (adapter.activity.specialEffect.removeEffect(effectIndex) != null && adapter.activity.videoView != null) {
				adapter.activity.videoView.setSpecialEffects(adapter.activity.specialEffect);
				adapter.activity.videoView.refreshFrame();
			}
			if (adapter.activity.effectListView != null) {
				adapter.activity.effectListView.setEffects(adapter.activity.specialEffect);
			}
		}
	}
}
