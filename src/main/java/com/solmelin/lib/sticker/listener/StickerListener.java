package com.solmelin.lib.sticker.listener;

import com.solmelin.lib.sticker.res.SingleStickerRes;

/**
 * The canvas listener under the names its views use: a deselection for a cleared selection, a
 * focus for a changed current sticker, an action for the start of an edit and an update for its
 * end.
 */
public interface StickerListener extends StickerCanvasListener {

    void onStickerDeselected();

    void onStickerFocused(SingleStickerRes sticker);

    void onStickerAction();

    void onStickerUpdated();

    @Override
    default void onSelectionCleared() {
        onStickerDeselected();
    }

    @Override
    default void onStickerChanged(SingleStickerRes sticker) {
        onStickerFocused(sticker);
    }

    @Override
    default void onEditStart() {
        onStickerAction();
    }

    @Override
    default void onEditEnd() {
        onStickerUpdated();
    }
}
