/*
 * Adds a copy of the picked special effect to the main activity's effect list, creating the list
 * if it is missing, and posts EffectSelectTask to refresh the preview.
 */
package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.ui.EffectListener;

import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

final class EffectSelectListener implements EffectListener {
    final MainActivity activity;

    EffectSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEffectSelected(SpecialEffectRes effect) {
        MainActivity.clearSaved(activity);
        if (activity.effectList == null) {
            activity.effectList = new EffectList();
        }
        activity.effectList.addItem(effect.copy());
        // Without a preview view the effect is still added, but nothing is refreshed or shown.
        if (activity.previewView != null) {
            activity.handler.post(new EffectSelectTask(this));
        }
    }

    @Override
    public final void onCancelClick() {
        activity.removeBottomViews();
    }
}
