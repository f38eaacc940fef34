/*
 * Both methods have empty bodies, so an instance ignores effect selections and resets.
 */
package org.cynefen.videoeffect.widget;

import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

public class EffectSelectionListener implements OnEffectSelectListener {

	@Override
	public void onEffectSelected(SpecialEffectRes specialeffectres) {
	}

	public void reset() {
	}

}
