/*
 * The canvas and the listener are both optional, and every method checks them for null. Items are
 * recorded in the list even when no canvas is bound, but an item added before setCanvas is never
 * placed on the canvas afterwards. addTextSticker and addLabelSticker both wrap the drawer in a
 * plain TextItem.
 */
package com.solmelin.instatextview.textview;

import android.graphics.Matrix;

import com.solmelin.lib.sticker.drawonview.LHHStickerCanvasView;
import com.solmelin.lib.text.TextDrawer;
import com.solmelin.lib.text.TextItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts text stickers on the sticker canvas of the preview: each text is centred on it (shrunk to
 * nine tenths of its width when wider) and the listener hears of it.
 */
final class TextStickerLayer {

    private LHHStickerCanvasView canvas;
    private StickerListener listener;
    /**
     * Grows on each addItem, duplicates included; getItems returns this list itself.
     */
    private final List<TextItem> items = new ArrayList<TextItem>();

    final void setCanvas(LHHStickerCanvasView canvas) {
        this.canvas = canvas;
    }

    final LHHStickerCanvasView getCanvas() {
        return canvas;
    }

    final void setListener(StickerListener listener) {
        this.listener = listener;
    }

    final List<TextItem> getItems() {
        return items;
    }

    final void addTextSticker(TextDrawer drawer) {
        addItem(new TextItem(drawer));
    }

    final void addLabelSticker(TextDrawer drawer) {
        addItem(new TextItem(drawer));
    }

    final void addItem(TextItem item) {
        // Recorded before the canvas check, so the list holds the item even when nothing is drawn.
        items.add(item);
        if (canvas != null) {
            int width = item.getWidth();
            int height = item.getHeight();
            float scale = 1;
            // A canvas that is not laid out yet (width 0) leaves the scale at 1. Example: for a
            // canvas of 1000x800 and an item of 1200x300, 1200 is above 900, so the scale is
            // 900/1200 = 0.75.
            if (canvas.getWidth() > 0 && width > canvas.getWidth() * 0.9f) {
                scale = canvas.getWidth() * 0.9f / width;
            }
            Matrix layer = new Matrix();
            layer.postScale(scale, scale);
            // Continuing the example, the item becomes 900x225 and moves to (50, 287.5). The max
            // with 0 keeps the top-left corner on the canvas when the item is taller than the
            // canvas or the canvas has no size yet.
            layer.postTranslate(Math.max(0, (canvas.getWidth() - width * scale) / 2),
                    Math.max(0, (canvas.getHeight() - height * scale) / 2));
            // Only the third matrix carries the placement; the other two are identity.
            canvas.addSticker(item, new Matrix(), layer, new Matrix());
        }
        if (listener != null) {
            // The listener is told even when no canvas took the item.
            listener.onStickerAdded(item);
        }
    }

    final void refresh() {
        if (canvas != null) {
            canvas.invalidate();
        }
    }

    final void setVisibility(int visibility) {
        if (canvas != null) {
            canvas.setVisibility(visibility);
        }
    }
}
