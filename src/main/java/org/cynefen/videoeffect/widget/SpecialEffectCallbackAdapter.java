/*
 * Passes change events from the effect adapter on to the SpecialEffectEditView's listener.
 */
package org.cynefen.videoeffect.widget;

import org.cynefen.slideshow.filter.effect.EffectChangeListener;

final class SpecialEffectCallbackAdapter implements EffectChangeListener{

	final SpecialEffectEditView control;

	SpecialEffectCallbackAdapter(SpecialEffectEditView control) {
		super();
		this.control = control;
	}

	@Override
	public final void onRangeChanged(int index,float left,float right,boolean first) {
		if(control.listener != null)
	    {
			control.listener.onRangeChanged(index,left,right,first);
	    }
	}
	@Override
	public final void onItemDeleted(int position) {
		if(control.listener != null)
		{
			control.listener.onItemDeleted(position);
		}
		if(control.adapter != null)
		{
			control.adapter.notifyDataSetChanged();
		}
		control.handler.post(new VisibilityRunnable(this));
	}

}
