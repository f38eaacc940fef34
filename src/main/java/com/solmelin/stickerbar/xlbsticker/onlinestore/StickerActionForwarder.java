/*
 * Bridges StickerDownloadView to OnlineStoreActivity. The no-argument action closes the download
 * panel, and the named action hands the set's name to onDownloadClicked.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

final class StickerActionForwarder implements StickerActionListener {
    final OnlineStoreActivity activity;

    StickerActionForwarder(OnlineStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionRequested() {
        this.activity.closeDownloadView();
    }

    @Override
    public final void onActionRequested(String zipName) {
        this.activity.onDownloadClicked(zipName);
    }
}
