/*
 * Adapts the controller's StickerListener events to the view's StickerCanvasListener, forwarding
 * each one only when a listener is set. It also maintains the view's editing flag. The first
 * transform of a gesture sets it and fires onEditStart once, and LHHStickerCanvasView.onTouchEvent
 * clears it and fires onEditEnd on up or cancel.
 */
package com.solmelin.lib.sticker.drawonview;

import com.solmelin.lib.sticker.control.StickerListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;

/**
 * Passes the controller's touch events on to the canvas listener.
 */
final class CanvasEventRelay implements StickerListener {

    final LHHStickerCanvasView view;

    CanvasEventRelay(LHHStickerCanvasView view) {
        this.view = view;
    }

    @Override
    public final void onStickerSelected(SingleStickerRes res) {
        if (view.listener != null) {
            view.listener.onStickerSelected(res);
        }
    }

    @Override
    public final void onStickerTouched(SingleStickerRes res) {
        // A finger-down on a sticker is reported as onStickerChanged.
        if (view.listener != null) {
            view.listener.onStickerChanged(res);
        }
    }

    @Override
    public final void onStickerTransform() {
        // Transforms arrive on every move; the flag turns them into one start per gesture.
        if (!view.editing) {
            view.editing = true;
            if (view.listener != null) {
                view.listener.onEditStart();
            }
        }
    }

    @Override
    public final void onSecondaryHandleTouched() {
        if (view.listener != null) {
            view.listener.onStickerDeleted();
        }
    }

    @Override
    public final void onSelectionCleared() {
        if (view.listener != null) {
            view.listener.onSelectionCleared();
        }
    }

    /**
     * Double taps are not passed on.
     */
    @Override
    public final void onDoubleTap() {
    }
}
