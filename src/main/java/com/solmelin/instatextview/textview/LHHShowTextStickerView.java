/*
 * Every sticker call here goes to the single TextStickerLayer, which does nothing on screen until
 * setStickerLayer binds a canvas. addTextSticker wraps the drawer and defers the add by posting a
 * task to this view's message queue, while addItem places the item at once on the caller's thread.
 */
package com.solmelin.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.solmelin.lib.sticker.drawonview.LHHStickerCanvasView;
import com.solmelin.lib.text.TextDrawer;
import com.solmelin.lib.text.TextItem;
import com.solmelin.lib.text.sticker.data.TextStickerInfo;

/**
 * The text stickers of the label-only text view: they stand on the sticker canvas that
 * setStickerLayer binds; a text handed over here is placed there and the edit ends.
 */
public class LHHShowTextStickerView extends FrameLayout {

    /**
     * Created with the view, so the canvas, the listener and the added items stay together in one
     * layer.
     */
    final TextStickerLayer stickerLayer = new TextStickerLayer();

    LHHInstaTextView editorView;

    public LHHShowTextStickerView(Context context) {
        super(context);
    }

    public LHHShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setStickerLayer(LHHStickerCanvasView canvas) {
        stickerLayer.setCanvas(canvas);
    }

    public final void setStickerListener(StickerListener listener) {
        stickerLayer.setListener(listener);
    }

    public final void setEditorView(LHHInstaTextView editorView) {
        this.editorView = editorView;
    }

    public final void addTextSticker(TextDrawer drawer) {
        // Posted rather than run, so the sticker is not yet on the canvas when this returns.
        post(new TextStickerAddTask(this, new TextStickerInfo(drawer)));
    }

    public final void addItem(TextItem item) {
        // With no canvas bound, the item is only recorded in the layer's list.
        stickerLayer.addItem(item);
    }

    public final void refreshStickers() {
        stickerLayer.refresh();
    }

    public final void showStickers() {
        // Shows the whole canvas view, not only the text stickers, and does nothing while no
        // canvas is bound.
        stickerLayer.setVisibility(View.VISIBLE);
    }
}
