package com.lanlario.solmelin.activity;

import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.videoeffect.widget.SpecialEffectEditListener;

final class EffectAdjustListener extends SpecialEffectEditListener {
	final MagicActivity activity;

	EffectAdjustListener(MagicActivity activity) {
		this.activity = activity;
	}

	/**
	 * i is the effect index; f and f2 are the new start and end passed straight to setRange.
	 */
	@Override
	public final void onRangeChanged(int i, float f, float f2, boolean z) {
		activity.saved = false;
		if (activity.videoShowView != null) {
			activity.videoShowView.pause();
		}
		if (activity.effectList != null) {
			SpecialEffectRes specialEffectRes = activity.effectList.getItemAt(i);
			if (specialEffectRes != null) {
				// Times compare as truncated thousandths, so 0.2504 and 0.2509 both give 250 and
				// count as unchanged.
				int rawStartTime = (int) (specialEffectRes.getRangeStart() * 1000.0f);
				int rawEndTime = (int) (specialEffectRes.getRangeEnd() * 1000.0f);
				// Seek to the end when only the end handle was moved
				float seekTime = f;
				// With z true the preview always seeks to the new start.
				if (!z && ((int) (f * 1000.0f)) == rawStartTime && ((int) (f2 * 1000.0f)) != rawEndTime) {
					seekTime = f2;
				}
				specialEffectRes.setRange(f, f2);
				if (activity.videoShowView != null) {
					activity.videoShowView.seekToRatio(seekTime);
				}
			}
		}
	}

	@Override
	public final void onItemDeleted(int i) {
		activity.saved = false;
		// Removal and redraw are posted so they run on the UI handler.
		activity.handler.post(new ApplyEffectRunnable(this, i));
	}

	@Override
	public final void onAddClicked() {
		if (activity.videoShowView != null) {
			activity.videoShowView.pause();
		}
		if (activity.effectList == null) {
			activity.effectList = new EffectList();
		}
		// The limit of 30 must match the number filled into the limit toast.
		if (activity.effectList.getCount() >= 30) {
			activity.handler.post(new EffectLimitToastRunnable(this));
		} else {
			activity.showEffectView();
		}
	}

	@Override
	public final void onConfirm() {
	}
}
