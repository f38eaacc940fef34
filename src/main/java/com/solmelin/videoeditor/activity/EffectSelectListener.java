/*
 * Receives picks from the effect selection widget. Each pick marks the project edited and appends
 * a copy to the activity's effect list, creating the list if needed. Reset goes through the
 * activity's back handling.
 */
package com.solmelin.videoeditor.activity;

import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.videoeffect.widget.EffectSelectionListener;

final class EffectSelectListener extends EffectSelectionListener {
	EffectSelectListener(VideoEditorActivity activity) {
		this.activity = activity;
	}

	final VideoEditorActivity activity;

	@Override
	public final void reset() {
		activity.handleBack();
	}

	@Override
	public final void onEffectSelected(SpecialEffectRes resource) {
		activity.markEdited();
		if (activity.effectFilterGroup == null)
			activity.effectFilterGroup = new EffectList();
		activity.effectFilterGroup.addItem(resource.copy());
		// Without a preview view the effect is only recorded, since EffectApplyTask dereferences
		// videoView.
		if (activity.videoView != null)
			activity.uiHandler.post(new EffectApplyTask(this));
	}
}
