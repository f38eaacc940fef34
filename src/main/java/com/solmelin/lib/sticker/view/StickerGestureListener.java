/*
 * Turns gestures from the controller's GestureDetector into listener callbacks and z-order changes
 * on the owning StickerController. A single tap raises the topmost sticker under the finger by
 * moving it to the end of the list. Down, scroll and double tap only notify the controller's
 * listener, and fling, long press and show press do nothing.
 */
package com.solmelin.lib.sticker.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.solmelin.lib.sticker.model.StickerItem;

final class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final StickerController owner;
    StickerGestureListener(final StickerController owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // pickStickerAt also fires onStickerSelected, so a tap reports the sticker even when
        // handleTouch already did on the down event.
        StickerItem sticker = this.owner.pickStickerAt(event.getX(), event.getY());

        // Move the tapped sticker to the top of the list
        if (sticker != null) {
            // Remove and then add keeps a single entry but moves it to the end, where it draws
            // last and is hit first. Example: tapping A in [A, B, C] gives [B, C, A].
            this.owner.removeSticker(sticker);
            this.owner.addSticker(sticker);
        }

        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
        
    }

    @Override
    public final boolean onScroll(MotionEvent event0, MotionEvent event1, float scrollX, float scrollY) {
        // Fires on every scroll step, not once per gesture.
        if (this.owner.listener != null)
            this.owner.listener.onStickerTransform();
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {

    }

    @Override
    public final boolean onFling(MotionEvent event0, MotionEvent event1, float speedX, float speedY) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent event) {

        // handleTouch ignores the detector's result, so returning false here does not stop later
        // callbacks.
        StickerItem sticker = this.owner.findStickerAt(event.getX(), event.getY());
        if (sticker != null) {
            if (this.owner.listener != null)
                this.owner.listener.onStickerTouched(sticker.getRes());
        }
        else {
            if (this.owner.listener != null)
                this.owner.listener.onSelectionCleared();
        }
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        if (this.owner.listener != null)
            this.owner.listener.onDoubleTap();
        return false;
    }
}
