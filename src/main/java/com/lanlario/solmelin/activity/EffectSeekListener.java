package com.lanlario.solmelin.activity;

import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.videoeffect.widget.EffectBarCallback;

/**
 * Effect bar callback that edits effect ranges, removes effects and caps the list at 30.
 */
final class EffectSeekListener extends EffectBarCallback {
    final MainActivity activity;

    EffectSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(int index, float startPct, float endPct, boolean reset) {
        MainActivity.access$3400(activity);
        if (activity.videoView != null) {
            activity.videoView.pause();
        }
        if (activity.effectLibrary != null) {
            SpecialEffectRes effect = activity.effectLibrary.getItemAt(index);
            if (effect != null) {
                // Ranges are compared in thousandths, so 0.2504 and 0.2501 both give 250, and such
                // small moves count as unchanged.
                int origStart = (int) (effect.getStart() * 1000.0f);
                int origEnd = (int) (effect.getEnd() * 1000.0f);
                int newStart = (int) (1000.0f * startPct);
                int newEnd = (int) (1000.0f * endPct);
                // seek to the end point when only the end handle moved
                float duration = startPct;
                if (!reset && newStart == origStart && newEnd != origEnd) {
                    duration = endPct;
                }
                // The new range is stored even when neither handle crossed a thousandth.
                effect.setRange(startPct, endPct);
                if (activity.videoView != null) {
                    activity.videoView.setPlaybackRate(duration);
                }
            }
        }
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onItemRemoved(int index) {
        MainActivity.access$3400(activity);
        // Removal runs later on the activity handler, after this callback returns.
        activity.handler.post(new EffectApplyTask(this, index));
    }

    @Override
    public final void onAddClicked() {
        if (activity.videoView != null) {
            activity.videoView.pause();
        }
        if (activity.effectLibrary == null) {
            activity.effectLibrary = new EffectList();
        }
        // At 30 or more effects, the panel stays closed and a toast shows the limit instead.
        if (activity.effectLibrary.getCount() >= 30) {
            activity.handler.post(new EffectLimitToastTask(this));
            return;
        }
        activity.showEffectPanel();
    }
}
