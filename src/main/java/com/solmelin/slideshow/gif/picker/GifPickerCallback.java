package com.solmelin.slideshow.gif.picker;

import com.solmelin.slideshow.sticker.StickerInfo;

/**
 * Callbacks from the gif grid: picks, highlights and download progress as a 0-100 percent.
 */
public interface GifPickerCallback {
    /**
     * User selected the gif item.
     *
     * @param stickerInfo Detail description of this item.
     */
    void onItemPicked(StickerInfo stickerInfo);

    void onDownloadStart();

    void onDownloadProgress(int percent);

    void onDownloadStop();

    void onItemHighlighted(StickerInfo info);

}
