/*
 * Main-thread task, posted by onLoadFinished, that puts one cursor row's item into the adapter at
 * its index.
 */
package com.solmelin.slideshow.gif;

import com.solmelin.slideshow.sticker.StickerInfo;

final class InsertItemTask implements Runnable {
    final int position;
    final StickerInfo gifItem;
    final BaseGifLibraryFragment fragment;

    InsertItemTask(BaseGifLibraryFragment fragment, int position, StickerInfo item) {
        this.fragment = fragment;
        this.position = position;
        gifItem = item;
    }

    @Override
    public final void run() {
        // At or past the current end the item is inserted; otherwise the item at that index is
        // replaced, so a reload overwrites rows in place.
        if (fragment.getAdapter().getAdapterItemCount() <= position) {
            fragment.getAdapter().insertItem(gifItem, position);
        } else {
            fragment.getAdapter().replaceOrAddItem(position, gifItem);
        }
    }
}
