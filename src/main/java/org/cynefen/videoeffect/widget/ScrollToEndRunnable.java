/*
 * Smoothly scrolls the SpecialEffectEditView's list to its last effect; adjustVisibility posts it
 * with a 400 ms delay.
 */
package org.cynefen.videoeffect.widget;

final class ScrollToEndRunnable implements Runnable{

	final SpecialEffectEditView view;

	ScrollToEndRunnable(SpecialEffectEditView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		if(view.listView != null)
		{
			view.listView.smoothScrollToPosition(view.effectData.getCount() -1);
		}
	}

}
