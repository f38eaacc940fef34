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
		if (adapter.activity.effectList != null) {
			if (adapter.activity.effectList.removeItemAt(effectIndex) != null && adapter.activity.videoShowView != null) {
				adapter.activity.videoShowView.setEffect(adapter.activity.effectList);
				adapter.activity.videoShowView.renderFrame();
			}
			if (adapter.activity.effectListView != null) {
				adapter.activity.effectListView.applyEffect(adapter.activity.effectList);
			}
		}
	}
}
