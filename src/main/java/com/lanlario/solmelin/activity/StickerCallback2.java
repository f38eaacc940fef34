/*
 * Handles sticker additions and removals from the text tool. Each event marks the project unsaved
 * and updates the shared sticker list. When a preview exists it also updates the preview's sticker
 * layer. A runnable with an empty body is then posted to the UI thread.
 */
package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import com.solmelin.instatextview.textview.StickerListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;
import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.slideshow.sticker.StickerEntry;

final class StickerCallback2 implements StickerListener {
	final MagicActivity activity;

	StickerCallback2(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStickerAdded(SingleStickerRes singleStickerRes) {
		activity.saved = false;
		// The list comes from StickerList.getInstance(), so additions here land in the same
		// instance other callers reach.
		if (activity.stickerManager == null) {
			activity.stickerManager = StickerList.getInstance();
		}
		if (singleStickerRes != null) {
			StickerEntry stickerEntry = new StickerEntry();
			stickerEntry.id = singleStickerRes.id;
			// Entries from this path carry kind 2 and the single-sticker resource instead of a
			// resource reference.
			stickerEntry.kind = 2;
			stickerEntry.resource = null;
			stickerEntry.singleRes = singleStickerRes;
			activity.stickerManager.add(stickerEntry);
			if (activity.videoShowView != null) {
				// The id is selected before the bitmap is added and the sticker layer is
				// invalidated, so the new sticker shows without waiting for another draw.
				activity.videoShowView.selectSticker(singleStickerRes.id);
				Bitmap bmStickerIcon = singleStickerRes.getBitmap();
				if (bmStickerIcon != null) {
					activity.videoShowView.addBitmapSticker(bmStickerIcon);
				}
				activity.videoShowView.getStickerView().invalidate();
			}
			// Panel 2 opens only for a non-null resource; a null one changes nothing except the
			// saved flag and the posted runnable.
			activity.showStickerPanel(2);
		}
		activity.runOnUiThread(new StickerAddedRunnable(this));
	}

	@Override
	public final void onStickerRemoved(SingleStickerRes singleStickerRes) {
		activity.saved = false;
		// With no manager or a null resource, neither the list nor the preview changes, yet saved
		// is still cleared and the runnable posted.
		if (activity.stickerManager != null && singleStickerRes != null) {
			// Lookup by id first, so an unknown id removes nothing while the preview steps below
			// still run.
			StickerEntry stickerEntry = activity.stickerManager.findById(singleStickerRes.id);
			if (stickerEntry != null) {
				activity.stickerManager.removeById(stickerEntry.id);
			}
			if (activity.videoShowView != null) {
				activity.videoShowView.getStickerView().clearSelection();
				Bitmap bmStickerIcon = singleStickerRes.getBitmap();
				if (bmStickerIcon != null) {
					activity.videoShowView.addBitmapSticker(bmStickerIcon);
				}
				activity.videoShowView.selectSticker(singleStickerRes.id);
			}
		}
		activity.runOnUiThread(new StickerRemovedRunnable(this));
	}
}
