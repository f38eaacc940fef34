/*
 * Sticker timeline callback. onAddClicked opens the source for the current sticker type: the bar
 * for 1, the GIF library for 3, otherwise a new text unless count(2) has reached 30.
 * onStickerChanged stores a sticker's new start and end ratios, selects it in the preview and
 * seeks playback. The time label is updated to match.
 */
package com.lanlario.solmelin.activity;

import android.widget.Toast;

import com.lanlario.solmelin.R;
import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.videoeffect.widget.StickerControlCallback;

final class TimeSeekListener implements StickerControlCallback {
	final MagicActivity activity;

	TimeSeekListener(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAddClicked() {
		activity.clearPanels();
		activity.stickerView = null;
		if (activity.stickerType == 1) {
			activity.showStickerBar();
		} else if (activity.stickerType == 3) {
			activity.openGifLibrary();
		} else {
			if (activity.stickerManager == null) {
				activity.stickerManager = StickerList.getInstance();
			}
			if (activity.stickerManager.count(2) >= 30) {
				String toastMaxSubtitle = activity.getResources().getString(R.string.toast_max_subtitle);
				Toast.makeText(activity, String.format(toastMaxSubtitle, new Object[]{30}), Toast.LENGTH_LONG).show();
			} else if (activity.instaTextView != null) {
				activity.instaTextView.addText();
			}
		}
		// Reset after every add so the next range change selects its sticker again.
		activity.selectedId = -1;
	}

	@Override
	public final void onStickerChanged(int resId, float deltaStart, float deltaEnd, boolean isStart) {
		activity.saved = false;
		StickerEntry stickerEntry;
		if (activity.stickerManager != null && (stickerEntry = activity.stickerManager.getAt(resId, activity.stickerType)) != null) {
			int rawStartTime = (int) (stickerEntry.startRatio * 1000.0f);
			int rawEndTime = (int) (stickerEntry.endRatio * 1000.0f);
			// Seek to the end when only the end handle was moved
			float seekTime = deltaStart;
			// Ratios are compared in thousandths: old 0.200–0.500, new 0.2003–0.600 with isStart
			// false gives 200 == 200 and 600 != 500, so the seek goes to 0.6; with isStart true it
			// stays at the start.
			if (!isStart && ((int) (deltaStart * 1000.0f)) == rawStartTime && ((int) (deltaEnd * 1000.0f)) != rawEndTime) {
				seekTime = deltaEnd;
			}
			stickerEntry.startRatio = deltaStart;
			stickerEntry.endRatio = deltaEnd;
			// Reselects only when the tracked index or the preview's selected id differs, so
			// repeated drags on one sticker don't reselect each time.
			if (activity.videoShowView != null && (activity.selectedId != resId || activity.videoShowView.getSelectedStickerId() != stickerEntry.id)) {
				activity.selectedId = resId;
				activity.videoShowView.selectSticker(stickerEntry.id);
			}
			if (activity.videoShowView != null) {
				int currentTime = (int) (activity.videoShowView.getDuration() * seekTime);
				activity.videoShowView.seekToRatio(seekTime);
				if (activity.currentTimeText != null) {
					// Treats the duration as milliseconds: 125000 × 0.6 = 75000 ms, 75 s, shown as
					// "01:15".
					activity.currentTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((currentTime / 1000) / 60), Integer.valueOf((currentTime / 1000) % 60)}));
				}
			}
		}
	}
}
