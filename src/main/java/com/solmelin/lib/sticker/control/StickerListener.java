package com.solmelin.lib.sticker.control;

import com.solmelin.lib.sticker.res.SingleStickerRes;

/**
 * What the sticker controller tells about touches on its stickers.
 */
public interface StickerListener {

    /**
     * A touch selected another sticker (or tapped one).
     */
    void onStickerSelected(SingleStickerRes res);

    /**
     * A finger went down on a sticker.
     */
    void onStickerTouched(SingleStickerRes res);

    /**
     * The selected sticker is being moved, sized or turned.
     */
    void onStickerTransform();

    /**
     * The selected sticker's delete handle was touched.
     */
    void onSecondaryHandleTouched();

    void onSelectionCleared();

    void onDoubleTap();
}
