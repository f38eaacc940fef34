/*
 * Receives effect picks. Each pick marks the project unsaved, creates the effect list if needed
 * and appends the effect's copy(). Applying it to the preview is posted to the handler. Cancel
 * closes the panels.
 */
package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.ui.EffectListener;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

final class EffectSelectCallback implements EffectListener {
	final MagicActivity activity;

	EffectSelectCallback(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEffectSelected(SpecialEffectRes effect) {
		activity.saved = false;
		// The list is created on first selection so addItem always has a target.
		if (activity.effectList == null) {
			activity.effectList = new EffectList();
		}
		activity.effectList.addItem(effect.copy());
		if (activity.videoShowView != null) {
			// Only posted when a preview exists; without one the effect is stored in the list but
			// nothing is redrawn or played.
			activity.handler.post(new EffectApplyRunnable(this));
		}
	}

	@Override
	public final void onCancelClick() {
		activity.clearPanels();
	}
}
