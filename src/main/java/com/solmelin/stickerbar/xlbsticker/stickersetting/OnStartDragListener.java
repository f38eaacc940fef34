/*
 * Callback a row uses to ask for its drag to begin.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

public interface OnStartDragListener {
    void onStartDrag(StickerViewHolder stickerViewHolder);
}
