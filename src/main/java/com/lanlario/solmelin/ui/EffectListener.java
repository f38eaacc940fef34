/*
 * Receives the chosen SpecialEffectRes from EffectSelectRelay and cancel clicks from
 * EffectCancelRelay.
 */
package com.lanlario.solmelin.ui;

import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

public interface EffectListener {
    void onEffectSelected(SpecialEffectRes effectRes);

    void onCancelClick();
}
