/*
 * Turns a sticker picked from the bar into a bitmap, adds it to the preview and records it in the
 * sticker list. The preview caps stickers at 15. A failed load closes the panels and shows a
 * toast. Otherwise the sticker view, if open, is refreshed from the manager.
 */
package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.stickerbar.xlbsticker.stickerbar.OnStickerSelectListener;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerRes;
import org.cynefen.slideshow.sticker.StickerEntry;

final class StickerSelectCallback implements OnStickerSelectListener {
	final MagicActivity activity;

	StickerSelectCallback(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStickerSelected(Resource resource) {
		Bitmap bm = null;
		StickerRes sticker = (StickerRes) resource;
		// ASSERT resources load through BitmapLoader from app resources, ONLINE ones decode from a
		// file path; any other type leaves bm null and takes the failure branch.
		if (sticker.getType() == ResourceType.ASSERT) {
			bm = BitmapLoader.load(activity.getResources(), sticker.getImagePath());
		} else if (sticker.getType() == ResourceType.ONLINE) {
			bm = BitmapFactory.decodeFile(sticker.getImagePath());
		}
		if (bm != null) {
			if (activity.videoShowView != null) {
				// Counts stickers on the preview itself; at 15 the method returns before saved is
				// cleared and before the sticker view refresh.
				if (activity.videoShowView.getStickerCount() >= 15) {
					Toast.makeText(activity, "you can add at most 15 stickers", Toast.LENGTH_LONG).show();
					return;
				}
				int resId = activity.videoShowView.addSticker(bm);
				// Only a positive id returned by the preview is recorded, so a failed add leaves
				// the list untouched while the preview is still invalidated.
				if (activity.stickerManager != null && resId > 0) {
					StickerEntry stickerEntry = new StickerEntry();
					stickerEntry.id = resId;
					stickerEntry.resource = (StickerRes) resource;
					activity.stickerManager.add(stickerEntry);
				}
				activity.videoShowView.getStickerView().invalidate();
			}
			activity.saved = false;
		} else {
			activity.clearPanels();
			Toast.makeText(activity, "Resource Load fail !", Toast.LENGTH_LONG).show();
		}
		// Runs after both the success and the load-failure branch, but not after the 15-sticker
		// return.
		if (activity.stickerView != null) {
			activity.stickerView.addSticker(activity.stickerManager, 1);
		}
	}
}
