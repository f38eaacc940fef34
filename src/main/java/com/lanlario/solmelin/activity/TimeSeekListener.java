package com.lanlario.solmelin.activity;

import android.widget.Toast;

import com.lanlario.solmelin.R;
import org.cynefen.slideshow.sticker.ProgressListener;
import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.videoeffect.widget.StickerControlCallback;

final class TimeSeekListener implements StickerControlCallback {
	final MagicActivity activity;

	TimeSeekListener(MagicActivity activity) {
		this.activity = activity;
	}

	/**
	 * Types 1 and 3 open pickers; any other track type adds a text entry.
	 */
	@Override
	public final void onAddClicked() {
		activity.hideBottomPanels();
		activity.stickerView = null;
		if (activity.currentTrackType == 1) {
			activity.showStickerBar();
		} else if (activity.currentTrackType == 3) {
			activity.openGifLibrary();
		} else {
			if (activity.effectStore == null) {
				activity.effectStore = ProgressListener.getInstance();
			}
			// Text entries are counted as type 2 and capped at 30, the number the toast shows.
			if (activity.effectStore.countByType(2) >= 30) {
				String toast_max_effect = activity.getResources().getString(R.string.toast_max_subtitle);
				Toast.makeText(activity, String.format(toast_max_effect, new Object[]{30}), 1).show();
			} else if (activity.textView != null) {
				activity.textView.addText();
			}
		}
		// Reset so the next onStickerChanged always reselects the sticker in the view.
		activity.lastSelectedType = -1;
	}

	@Override
	public final void onStickerChanged(int resId, float deltaStart, float deltaEnd, boolean isStart) {
		activity.markEdited();
		StickerEntry stickerEntry2;
		if (activity.effectStore != null && (stickerEntry2 = activity.effectStore.find(resId, activity.currentTrackType)) != null) {
			int rawStartTime = (int) (stickerEntry2.startTime * 1000.0f);
			int rawEndTime = (int) (stickerEntry2.endTime * 1000.0f);
			// Seek to the end when only the end handle was moved
			float seekTime = deltaStart;
			if (!isStart && ((int) (deltaStart * 1000.0f)) == rawStartTime && ((int) (deltaEnd * 1000.0f)) != rawEndTime) {
				seekTime = deltaEnd;
			}
			stickerEntry2.startTime = deltaStart;
			stickerEntry2.endTime = deltaEnd;
			if (activity.videoView != null && (activity.lastSelectedType != resId || activity.videoView.getSelectedStickerId() != stickerEntry2.resId)) {
				activity.lastSelectedType = resId;
				activity.videoView.selectSticker(stickerEntry2.resId);
			}
			if (activity.videoView != null) {
				// e.g. duration 90000 times 0.5 gives 45000, shown as 00:45.
				int currentTime = (int) (activity.videoView.getDuration() * seekTime);
				activity.videoView.seekToProgress(seekTime);
				if (activity.currentTimeText != null) {
					// Minutes are not capped at two digits: 6000000 shows as 100:00.
					activity.currentTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((currentTime / 1000) / 60), Integer.valueOf((currentTime / 1000) % 60)}));
				}
			}
		}
	}
}
