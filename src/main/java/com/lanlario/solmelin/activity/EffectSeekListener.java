/*
 * Reacts to edits in the main activity's special-effect timeline. A range change pauses the
 * preview, writes the new start and end fractions into the chosen effect and seeks the preview. A
 * deletion is posted to the handler as EffectApplyTask. The add button enforces a cap of 30
 * effects before it opens the effect view. Range changes and deletions clear the activity's saved
 * state first.
 */
package com.lanlario.solmelin.activity;

import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.videoeffect.widget.SpecialEffectEditListener;

final class EffectSeekListener extends SpecialEffectEditListener {
    final MainActivity activity;

    EffectSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(int index, float startPct, float endPct, boolean reset) {
        MainActivity.clearSaved(activity);
        if (activity.previewView != null) {
            activity.previewView.pause();
        }
        if (activity.effectList != null) {
            SpecialEffectRes effect = activity.effectList.getItemAt(index);
            if (effect != null) {
                // Old and new ranges are compared in thousandths, so a change below 0.001 counts
                // as no change. For example, starts of 0.2503 and 0.2509 both become 250.
                int origStart = (int) (effect.getRangeStart() * 1000.0f);
                int origEnd = (int) (effect.getRangeEnd() * 1000.0f);
                int newStart = (int) (1000.0f * startPct);
                int newEnd = (int) (1000.0f * endPct);
                // seek to the end point when only the end handle moved
                float duration = startPct;
                if (!reset && newStart == origStart && newEnd != origEnd) {
                    duration = endPct;
                }
                effect.setRange(startPct, endPct);
                if (activity.previewView != null) {
                    activity.previewView.seekToRatio(duration);
                }
            }
        }
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onItemDeleted(int index) {
        MainActivity.clearSaved(activity);
        // The removal runs later on the handler, not inside this callback.
        activity.handler.post(new EffectApplyTask(this, index));
    }

    @Override
    public final void onAddClicked() {
        if (activity.previewView != null) {
            activity.previewView.pause();
        }
        if (activity.effectList == null) {
            activity.effectList = new EffectList();
        }
        // At 30 or more effects the toast is posted instead of opening the effect view. The list
        // is created empty just above, so getCount never sees null.
        if (activity.effectList.getCount() >= 30) {
            activity.handler.post(new EffectLimitToastTask(this));
            return;
        }
        activity.showEffectView();
    }
}
