/*
 * Receives a picked sticker and the confirm tap from the library fragment.
 */
package com.solmelin.slideshow.gif.library;

import com.solmelin.slideshow.sticker.StickerInfo;

public interface GifSelectionListener {
    void onItemPicked(StickerInfo info);

    void onConfirm();
}
