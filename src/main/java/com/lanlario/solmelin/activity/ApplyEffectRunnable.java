/*
 * Posted by the effect-edit listener when an effect is deleted: it removes the effect at the given
 * index and refreshes the preview and the effect list.
 */
package com.lanlario.solmelin.activity;

final class ApplyEffectRunnable implements Runnable {
	final EffectAdjustListener listener;
	final int effectIndex;

	ApplyEffectRunnable(EffectAdjustListener listener, int effectIndex) {
		this.listener = listener;
		this.effectIndex = effectIndex;
	}

	@Override
	public final void run() {
		if (listener.activity.effectList != null) {
			// The preview is re-rendered only when removeItemAt returns an item; the list view
			// below is refreshed whenever the list exists.
			if (listener.activity.effectList.removeItemAt(effectIndex) != null && listener.activity.videoShowView != null) {
				listener.activity.videoShowView.setEffect(listener.activity.effectList);
				listener.activity.videoShowView.renderFrame();
			}
			if (listener.activity.effectListView != null) {
				listener.activity.effectListView.applyEffect(listener.activity.effectList);
			}
		}
	}
}
