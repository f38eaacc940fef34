package com.solmelin.stickerbar.xlbsticker.onlinestore;

import com.solmelin.lib.storage.FileCache;
import com.solmelin.stickerbar.xlbsticker.onlinestore.download.DownloadListener;

import java.util.zip.ZipException;

/**
 * Finishes an install after the archive download completes.
 */
final class DownloadCompleteListener implements DownloadListener {
    final StickerDownloadView owner;

    DownloadCompleteListener(StickerDownloadView owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(Integer... progress) {
        if (this.owner.listener != null) {
            progress[0].intValue();
        }
    }

    @Override
    public final void onResult(Object result) {
        // result must be a non-null Boolean. The unlocking flag is cleared for every result, so
        // later clicks can start another download.
        this.owner.unlocking = false;
        if (((Boolean) result).booleanValue() && this.owner.stickerItem != null) {
            try {
                // If unzip throws, none of the cache entries below are written and onInstalled is
                // not called.
                this.owner.stickerItem.unzip();
                // mark the set as unlocked and remember its name and colour style by group
                FileCache.putString(this.owner.context, "ad_lock_manager", "" + this.owner.stickerItem.getName(), "unlocked");
                // The "" + prefix makes a null name or style store the text "null". Group id is
                // the key for both the name and colour style.
                FileCache.putString(this.owner.context, "group_names", "" + this.owner.stickerItem.getGroupId(), "" + this.owner.stickerItem.getName());
                FileCache.putString(this.owner.context, "sticker_colorstyle", "" + this.owner.stickerItem.getGroupId(), "" + this.owner.stickerItem.getColorStyle());
                this.owner.stickerItem.onInstalled();
            } catch (ZipException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailed() {
        // Clearing the flag lets the next click retry.
        this.owner.unlocking = false;
    }
}
