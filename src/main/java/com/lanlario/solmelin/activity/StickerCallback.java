package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import com.solmelin.instatextview.textview.StickerListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;

import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.slideshow.sticker.StickerManager;

/**
 * Keeps the sticker manager and the video view's stickers in step with added and removed stickers.
 */
final class StickerCallback implements StickerListener {
    final MainActivity activity;

    StickerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerAdded(SingleStickerRes res) {
        MainActivity.access$3400(activity);
        // The manager is fetched from StickerManager.getInstance on first use.
        if (activity.stickerManager == null) {
            activity.stickerManager = StickerManager.getInstance();
        }
        if (res != null) {
            StickerEntry e = new StickerEntry();
            e.stickerId = res.id;
            // Entries added here are type 2, the type counted against the limit of 30 when adding
            // from the slider.
            e.type = 2;
            e.resource = null;
            e.stickerRes = res;
            activity.stickerManager.add(e);
            if (activity.videoView != null) {
                // The old copy of res is removed before its bitmap is added; a null bitmap leaves
                // it removed.
                activity.videoView.removeSticker(res);
                Bitmap bmp = res.getBitmap();
                if (bmp != null) {
                    activity.videoView.addBitmapSticker(bmp);
                }
                activity.videoView.setVolume(0);
            }
            activity.showStickerPanel(2);
        }
        // Posted on every call, even when res is null.
        activity.runOnUiThread(new StickerAddNoopTask(this));
    }

    @Override
    public final void onStickerRemoved(SingleStickerRes res) {
        MainActivity.access$3400(activity);
        if (activity.stickerManager != null && res != null) {
            // The entry is only flagged as deleted and stays in the manager.
            StickerEntry e = activity.stickerManager.findById(res.id);
            if (e != null) {
                e.deleted = true;
            }
            if (activity.videoView != null) {
                activity.videoView.clearStickers();
                Bitmap bmp = res.getBitmap();
                if (bmp != null) {
                    activity.videoView.addBitmapSticker(bmp);
                }
                activity.videoView.removeSticker(res);
            }
        }
        activity.runOnUiThread(new StickerUpdateNoopTask(this));
    }
}
