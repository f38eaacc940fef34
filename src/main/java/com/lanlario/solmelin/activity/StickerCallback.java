/*
 * Keeps the main activity's sticker list and preview in step with stickers added or removed in the
 * text view's sticker panel. Adding records a new kind-2 entry, places the sticker's bitmap on the
 * preview, rewinds to the start, shows the kind-2 sticker view and then posts StickerPanelTask.
 * Removing flags the entry, rebuilds the preview's stickers and then runs a no-op task on the UI
 * thread. Both paths clear the saved state first.
 */
package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import com.solmelin.instatextview.textview.StickerListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;

import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.slideshow.sticker.StickerList;

final class StickerCallback implements StickerListener {
    final MainActivity activity;

    StickerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerAdded(SingleStickerRes res) {
        MainActivity.clearSaved(activity);
        // The manager is fetched from StickerList.getInstance on first use.
        if (activity.stickerEntryManager == null) {
            activity.stickerEntryManager = StickerList.getInstance();
        }
        // A null res adds nothing to the list or preview, but StickerPanelTask is still posted.
        if (res != null) {
            StickerEntry entry = new StickerEntry();
            entry.id = res.id;
            entry.kind = 2;
            entry.resource = null;
            entry.singleRes = res;
            activity.stickerEntryManager.add(entry);
            if (activity.previewView != null) {
                // The old copy of res is removed before its bitmap is added as a sticker, whose id
                // the entry takes; a null bitmap leaves it removed.
                activity.previewView.removeSticker(res);
                Bitmap bmp = res.getBitmap();
                if (bmp != null) {
                    entry.id = activity.previewView.addSticker(bmp);
                }
                activity.previewView.seekTo(0);
            }
            activity.showStickerView(2);
        }
        activity.handler.post(new StickerPanelTask(this));
    }

    @Override
    public final void onStickerRemoved(SingleStickerRes res) {
        MainActivity.clearSaved(activity);
        if (activity.stickerEntryManager != null && res != null) {
            StickerEntry entry = activity.stickerEntryManager.findById(res.id);
            if (entry != null) {
                // The entry is only marked with flag 1; it stays in the list.
                entry.flags = 1;
            }
            if (activity.previewView != null) {
                // The preview's stickers are cleared, the removed sticker's bitmap is added back
                // as a bitmap sticker, and then res itself is removed from the preview.
                activity.previewView.clearStickers();
                Bitmap bmp = res.getBitmap();
                if (bmp != null) {
                    activity.previewView.addBitmapSticker(bmp);
                }
                activity.previewView.removeSticker(res);
            }
        }
        activity.runOnUiThread(new StickerUpdateNoopTask(this));
    }
}
