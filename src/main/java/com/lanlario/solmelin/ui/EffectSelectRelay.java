/*
 * Adapts the library's EffectSelectionListener to BottomEffectView's EffectListener and passes
 * each selected SpecialEffectRes through unchanged.
 */
package com.lanlario.solmelin.ui;

import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.videoeffect.widget.EffectSelectionListener;

final class EffectSelectRelay extends EffectSelectionListener {
    final BottomEffectView owner;

    EffectSelectRelay(BottomEffectView view) {
        this.owner = view;
    }

    @Override
    public final void onEffectSelected(SpecialEffectRes effectRes) {
        // The listener is read when the event arrives, so a listener set later still gets
        // selections.
        if (this.owner.listener != null) {
            this.owner.listener.onEffectSelected(effectRes);
        }
    }
}
