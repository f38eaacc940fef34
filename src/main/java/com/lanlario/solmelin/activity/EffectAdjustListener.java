package com.lanlario.solmelin.activity;

import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.videoeffect.widget.EffectTrackAdapter;

final class EffectAdjustListener extends EffectTrackAdapter {
	final MagicActivity activity;

	EffectAdjustListener(MagicActivity activity) {
		this.activity = activity;
	}

	/**
	 * i is the effect index; f and f2 are the new start and end passed straight to setTime.
	 */
	@Override
	public final void onStickerChanged(int i, float f, float f2, boolean z) {
		activity.markEdited();
		if (activity.videoView != null) {
			activity.videoView.pausePlay();
		}
		if (activity.specialEffect != null) {
			SpecialEffectRes specialEffectRes = activity.specialEffect.getEffect(i);
			if (specialEffectRes != null) {
				// Times compare as truncated thousandths, so 0.2504 and 0.2509 both give 250 and
				// count as unchanged.
				int rawStartTime = (int) (specialEffectRes.getStartTime() * 1000.0f);
				int rawEndTime = (int) (specialEffectRes.getEndTime() * 1000.0f);
				// Seek to the end when only the end handle was moved
				float seekTime = f;
				// With z true the preview always seeks to the new start.
				if (!z && ((int) (f * 1000.0f)) == rawStartTime && ((int) (f2 * 1000.0f)) != rawEndTime) {
					seekTime = f2;
				}
				specialEffectRes.setTime(f, f2);
				if (activity.videoView != null) {
					activity.videoView.seekToProgress(seekTime);
				}
			}
		}
	}

	@Override
	public final void onEffectDeleted(int i) {
		activity.markEdited();
		// Removal and redraw are posted so they run on the UI handler.
		activity.uiHandler.post(new ApplyEffectRunnable(this, i));
	}

	@Override
	public final void onNewEffect() {
		if (activity.videoView != null) {
			activity.videoView.pausePlay();
		}
		if (activity.specialEffect == null) {
			activity.specialEffect = new EffectList();
		}
		// The limit of 30 must match the number filled into the limit toast.
		if (activity.specialEffect.size() >= 30) {
			activity.uiHandler.post(new EffectLimitToastRunnable(this));
		} else {
			activity.showEffectView();
		}
	}

	@Override
	public final void onAddClicked() {
	}
}
