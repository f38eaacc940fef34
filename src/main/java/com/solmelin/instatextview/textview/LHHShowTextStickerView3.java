package com.solmelin.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solmelin.instatextview.edit.LHHEditTextView3;
import com.solmelin.instatextview.labelview.LabelSticker;
import com.solmelin.lib.sticker.drawonview.LHHStickerCanvasView;
import com.solmelin.lib.text.TextDrawer;
import com.solmelin.lib.text.TextItem;
import com.solmelin.lib.text.sticker.data.TextStickerInfo;

/**
 * The text stickers of a text view: they stand on the sticker canvas of the preview that
 * setStickerLayer binds; a text handed over here is placed there and the editor closes.
 */
public class LHHShowTextStickerView3 extends FrameLayout {

    final TextStickerLayer stickerLayer = new TextStickerLayer();

    LHHEditTextView3 editorView;

    public LHHShowTextStickerView3(Context context) {
        super(context);
    }

    public LHHShowTextStickerView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setStickerLayer(LHHStickerCanvasView canvas) {
        stickerLayer.setCanvas(canvas);
    }

    public final LHHStickerCanvasView getStickerLayer() {
        return stickerLayer.getCanvas();
    }

    public final void setStickerListener(StickerListener listener) {
        stickerLayer.setListener(listener);
    }

    public final void setEditorView(LHHEditTextView3 editorView) {
        this.editorView = editorView;
    }

    /**
     * Placed on the next pass of the main loop, then the editor closes.
     */
    public final void addTextSticker(TextDrawer drawer) {
        post(new TextStickerAddRefreshTask(this, new TextStickerInfo(drawer)));
    }

    /**
     * A label from the label list, placed the same way.
     */
    public final void addLabelSticker(TextDrawer drawer) {
        post(new LabelStickerAddRefreshTask(this, new LabelSticker(drawer)));
    }

    public final void addItem(TextItem item) {
        stickerLayer.addItem(item);
    }

    public final void refreshStickers() {
        stickerLayer.refresh();
    }

    public final void setStickersVisibility(int visibility) {
        stickerLayer.setVisibility(visibility);
    }
}
