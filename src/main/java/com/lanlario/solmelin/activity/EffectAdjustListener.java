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
	 * index is the effect index; startPct and endPct, the new start and end, go straight to setRange.
	 */
	@Override
	public final void onRangeChanged(int index, float startPct, float endPct, boolean reset) {
		activity.saved = false;
		if (activity.videoShowView != null) {
			activity.videoShowView.pause();
		}
		if (activity.effectList != null) {
			SpecialEffectRes specialEffectRes = activity.effectList.getItemAt(index);
			if (specialEffectRes != null) {
				// Times compare as truncated thousandths, so 0.2504 and 0.2509 both give 250 and
				// count as unchanged.
				int rawStartTime = (int) (specialEffectRes.getRangeStart() * 1000.0f);
				int rawEndTime = (int) (specialEffectRes.getRangeEnd() * 1000.0f);
				// Seek to the end when only the end handle was moved
				float seekTime = startPct;
				// With reset true the preview always seeks to the new start.
				if (!reset && ((int) (startPct * 1000.0f)) == rawStartTime && ((int) (endPct * 1000.0f)) != rawEndTime) {
					seekTime = endPct;
				}
				specialEffectRes.setRange(startPct, endPct);
				if (activity.videoShowView != null) {
					activity.videoShowView.seekToRatio(seekTime);
				}
			}
		}
	}

	@Override
	public final void onItemDeleted(int index) {
		activity.saved = false;
		// Removal and redraw are posted so they run on the UI handler.
		activity.handler.post(new ApplyEffectRunnable(this, index));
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
