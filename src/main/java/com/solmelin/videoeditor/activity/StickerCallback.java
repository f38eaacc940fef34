/*
 * Reacts to text sticker add and remove events from the text editor. Each event first syncs
 * sticker state, then updates the shared sticker list and the video view. It then posts the TEXT
 * bottom panel through the UI handler, at once after an add and 100 ms later after a removal.
 */
package com.solmelin.videoeditor.activity;

import android.graphics.Bitmap;

import com.solmelin.instatextview.textview.StickerListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;

import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.slideshow.sticker.StickerEntry;

/**
 * 贴纸回调
 */
final class StickerCallback implements StickerListener {

    final VideoEditorActivity activity;

    StickerCallback(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerAdded(SingleStickerRes res) {
        VideoEditorActivity.syncStickerState(activity);
        if (activity.stickerManager == null) {
            // A null manager is filled from StickerList.getInstance() before any entry is added to
            // it.
            activity.stickerManager = StickerList.getInstance();
        }
        if (res != null) {
            StickerEntry entry = new StickerEntry();
            entry.id = res.id;
            // Kind 2 marks the entry as text: the timeline counts these against its limit of 30,
            // and EffectRefreshRunnable maps kind 2 to the TEXT panel.
            entry.kind = 2;
            entry.resource = null;
            entry.singleRes = res;

            activity.stickerManager.add(entry);
            if (activity.videoView != null) {
                activity.videoView.selectSticker(res.id);
                Bitmap bm = res.getBitmap();
                if (bm != null) {
                    activity.videoView.addBitmapSticker(bm);
                }
                activity.videoView.seekTo(0);
            }
        }
        activity.uiHandler.post(new StickerAddRunnable(this));
    }

    @Override
    public final void onStickerRemoved(SingleStickerRes res) {
        VideoEditorActivity.syncStickerState(activity);
        // With no manager or no resource, the list and the view are left alone, but the delayed
        // panel task below is still posted.
        if (activity.stickerManager != null && res != null) {
            StickerEntry entry = activity.stickerManager.findById(res.id);
            if (entry != null) {
                // The entry stays in the list and is only flagged with textDirty.
                entry.textDirty = true;
            }
            if (activity.videoView != null) {
                activity.videoView.clearStickers();
                Bitmap bm = res.getBitmap();
                if (bm != null) {
                    activity.videoView.addBitmapSticker(bm);
                }
                activity.videoView.selectSticker(res.id);
            }
        }
        activity.uiHandler.postDelayed(new StickerChangeRunnable(this), 100);
    }
}
