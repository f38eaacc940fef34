package org.cynefen.videoeffect.widget;

import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

/**
 * Hears the effect picked in a VideoEffectView.
 */
public interface OnEffectSelectListener {
	void onEffectSelected(SpecialEffectRes specialeffectres);
}
