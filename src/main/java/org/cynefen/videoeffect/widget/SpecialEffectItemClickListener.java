/*
 * Turns a tap on a strip item into a selection: the effect at that position is looked up,
 * highlighted in the adapter when there is one, then handed to the view's listener.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;
import android.widget.AdapterView;

import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

/**
 * Handles taps in VideoEffectView's strip; position indexes the same provider that filled the
 * adapter.
 */
final class SpecialEffectItemClickListener implements AdapterView.OnItemClickListener{
	final VideoEffectView view;
	SpecialEffectItemClickListener(VideoEffectView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		SpecialEffectRes effect = view.effectProvider.getEffect(position);
		// A position with no effect ends the tap with no highlight and no report.
		if(effect == null)
		{
			return;
		}
		if(view.effectAdapter != null)
		{
			view.effectAdapter.highlightSelected(position);
		}
		if(view.listener != null)
		{
			view.listener.onEffectSelected(effect);
		}
	}
}
