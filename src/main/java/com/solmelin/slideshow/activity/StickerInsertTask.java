/*
 * Runnable posted by GiphyActivity.onSuccess that appends one sticker at the end of the activity's
 * adapter, using the adapter's current item count as the position.
 */
package com.solmelin.slideshow.activity;

import com.solmelin.slideshow.sticker.StickerInfo;

final class StickerInsertTask implements Runnable {
    final GiphyActivity activity;
    final StickerInfo sticker;

    StickerInsertTask(GiphyActivity activity, StickerInfo sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public final void run() {
        activity.stickerAdapter.insertItem(sticker, activity.stickerAdapter.getAdapterItemCount());
    }
}
