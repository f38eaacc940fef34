/*
 * Calls onAddClicked on the SpecialEffectEditView's listener from the handler; it does nothing
 * while no listener is set.
 */
package org.cynefen.videoeffect.widget;

final class ShowEffectsRunnable implements Runnable{
	final ShowEffectsClickListener parent;

	ShowEffectsRunnable(ShowEffectsClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		if(parent.control.listener != null)
	    {
			parent.control.listener.onAddClicked();
	    }
	}

}
