package com.solmelin.lib.sticker.listener;

import com.solmelin.lib.sticker.res.SingleStickerRes;

/**
 * What a sticker canvas tells its listener.
 */
public interface StickerCanvasListener {

    /**
     * A touch selected this sticker.
     */
    void onStickerSelected(SingleStickerRes sticker);

    /**
     * A finger went down on this sticker: it is the current one.
     */
    void onStickerChanged(SingleStickerRes sticker);

    /**
     * The delete handle of the current sticker was touched; the listener removes it.
     */
    void onStickerDeleted();

    void onSelectionCleared();

    /**
     * The current sticker starts being moved, sized or turned.
     */
    void onEditStart();

    /**
     * The finger that moved, sized or turned it went up.
     */
    void onEditEnd();
}
