package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.LHHImageMediaItem;

/**
 * Passes the picks of a pager page on to the pager's ImageItemCallback.
 */
final class ItemCallbackRelay implements ImageSelectListener {

    final ImageItemCallback callback;

    ItemCallbackRelay(ImageItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onImageChosen(LHHImageMediaItem bmImageItem) {
        if (callback != null) {
            callback.onImageChosen(bmImageItem);
        }
    }
}
