/*
 * Sets a SpecialEffectEditView's add button after a deletion. The button is INVISIBLE while any
 * effect remains, keeping its space, and VISIBLE when the list is empty or null. Unlike setData,
 * this does not scroll the list.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;

final class VisibilityRunnable implements Runnable{

	final SpecialEffectCallbackAdapter parent;

	VisibilityRunnable(SpecialEffectCallbackAdapter parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		if(parent.control.effectData != null)
		{
			if(parent.control.effectData.getCount() > 0)
			{
				parent.control.addButton.setVisibility(View.INVISIBLE);
			}
			else
			{
				parent.control.addButton.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			parent.control.addButton.setVisibility(View.VISIBLE);
		}
	}

}
