package com.solmelin.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solmelin.lib.sticker.control.StickerLayout;
import com.solmelin.lib.sticker.control.TouchHandler;
import com.solmelin.lib.sticker.image.StickerImage;
import com.solmelin.lib.sticker.listener.StickerCanvasListener;
import com.solmelin.lib.sticker.model.StickerItem;
import com.solmelin.lib.sticker.res.SingleStickerRes;
import com.solmelin.lib.sticker.view.StickerController;

import java.util.List;

/**
 * A transparent view over the picture that shows stickers and lets the user move, size, turn,
 * select and delete them. The stickers are kept and drawn by a StickerController; touches on the
 * selected one go to its TouchHandler.
 */
public class LHHStickerCanvasView extends View {

    StickerController controller;

    TouchHandler touchHandler;

    StickerCanvasListener listener;

    boolean editing;

    private int nextId = 1;

    public LHHStickerCanvasView(Context context) {
        super(context);
        init();
    }

    public LHHStickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Makes the controller, its touch handler and its layout, once.
     */
    public void init() {
        if (controller == null) {
            controller = new StickerController();
            touchHandler = new TouchHandler(getContext(), controller);
            controller.setTouchHandler(touchHandler);
            controller.setLayout(new StickerLayout());
            controller.setListener(new CanvasEventRelay(this));
        }
    }

    /**
     * Prepares the view to draw over the views beneath it: the controller clears the canvas before
     * each frame, which must clear this view's own layer only.
     */
    public void setup() {
        init();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void enable() {
        controller.enableDrawing();
        invalidate();
    }

    /**
     * Removes every sticker and the selection.
     */
    public void reset() {
        controller.releaseStickers();
        clearSelection();
    }

    public void setStickerListener(StickerCanvasListener listener) {
        this.listener = listener;
    }

    /**
     * Places the sticker (see StickerItem for the matrices) on top of the others and returns the id
     * it is given, counted from 1.
     */
    public int addSticker(SingleStickerRes sticker, Matrix sourceTransform, Matrix layerTransform, Matrix displayTransform) {
        sticker.id = nextId++;
        controller.addSticker(new StickerItem(sticker, sourceTransform, layerTransform, displayTransform));
        invalidate();
        return sticker.id;
    }

    public void selectSticker(int id) {
        controller.selectSticker(id);
        invalidate();
    }

    public void showSticker(int id) {
        controller.showSticker(id);
    }

    public void hideSticker(int id) {
        controller.hideSticker(id);
    }

    /**
     * The selected sticker, or null.
     */
    public SingleStickerRes getCurrentSticker() {
        return controller.getSelectedRes();
    }

    public void removeCurrentSticker() {
        controller.removeSelected();
        controller.resetTouchFlag();
        invalidate();
    }

    public void clearSelection() {
        touchHandler.setSelected(null);
        controller.resetTouchFlag();
        invalidate();
    }

    public int getStickerCount() {
        return controller.getStickerCount();
    }

    public List<StickerItem> getStickerItems() {
        return controller.getStickers();
    }

    /**
     * Saves each sticker as directory/name_i.png, cut to the layer width and scaled to outputWidth
     * (see StickerController.saveStickers).
     */
    public List<StickerImage> getStickerImages(String directory, String name, int width, int height, int outputWidth) {
        List<StickerImage> images = controller.saveStickers(directory, name, width, height, outputWidth);
        invalidate();
        return images;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        controller.setLayoutSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        controller.drawStickers(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller.getStickerCount() == 0) {
            return false;
        }
        boolean handled = controller.handleTouch(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && editing) {
            editing = false;
            if (listener != null) {
                listener.onEditEnd();
            }
        }
        invalidate();
        return handled || touchHandler.getSelected() != null;
    }
}
