package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import com.solmelin.instatextview.textview.StickerListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;
import org.cynefen.slideshow.sticker.ProgressListener;
import org.cynefen.slideshow.sticker.StickerEntry;

final class StickerCallback2 implements StickerListener {
	final MagicActivity activity;

	StickerCallback2(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStickerAdded(SingleStickerRes singleStickerRes) {
		activity.markEdited();
		// The shared store is fetched lazily so the first added entry always has somewhere to go.
		if (activity.effectStore == null) {
			activity.effectStore = ProgressListener.getInstance();
		}
		// A null resource still marks the activity edited and posts the UI runnable.
		if (singleStickerRes != null) {
			StickerEntry stickerEntry = new StickerEntry();
			stickerEntry.resId = singleStickerRes.id;
			stickerEntry.type = 2;
			stickerEntry.stickerRes = null;
			stickerEntry.textRes = singleStickerRes;
			activity.effectStore.add(stickerEntry);
			if (activity.videoView != null) {
				activity.videoView.setSticker(singleStickerRes);
				Bitmap bmStickerIcon = singleStickerRes.getBitmap();
				if (bmStickerIcon != null) {
					activity.videoView.setStickerBitmap(bmStickerIcon);
				}
				activity.videoView.refreshStickers(0);
			}
			activity.showStickerPanel(2);
		}
		activity.runOnUiThread(new StickerAddedRunnable(this));
	}

	@Override
	public final void onStickerRemoved(SingleStickerRes singleStickerRes) {
		activity.markEdited();
		if (activity.effectStore != null && singleStickerRes != null) {
			StickerEntry stickerEntry = activity.effectStore.findById(singleStickerRes.id);
			if (stickerEntry != null) {
				stickerEntry.deleted = true;
			}
			if (activity.videoView != null) {
				activity.videoView.resetSticker();
				Bitmap bmStickerIcon = singleStickerRes.getBitmap();
				if (bmStickerIcon != null) {
					activity.videoView.setStickerBitmap(bmStickerIcon);
				}
				activity.videoView.setSticker(singleStickerRes);
			}
		}
		activity.runOnUiThread(new StickerRemovedRunnable(this));
	}
}
