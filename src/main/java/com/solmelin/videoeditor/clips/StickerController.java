/*
 * Connects a sticker canvas view to the editor. It adds asset, file and bitmap stickers in a box
 * centred on the view, tracks the selected sticker and its id, and forwards canvas events to
 * registered StickerCanvasListeners and to a single StickerListener. Bitmaps handed to
 * addBitmapSticker or addBitmap go into a list owned here and are recycled when their sticker is
 * deleted or the controller is cleared. When a StickerList timeline is set, it decides which
 * stickers are shown for a given width-to-height ratio.
 */
package com.solmelin.videoeditor.clips;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.solmelin.lib.sticker.drawonview.LHHStickerCanvasView;

import com.solmelin.slideshow.sticker.GifSticker;
import com.solmelin.lib.sticker.listener.StickerCanvasListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;

import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.slideshow.sticker.StickerEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StickerController
        implements StickerCanvasListener {
    private LHHStickerCanvasView canvas;
    private List<StickerCanvasListener> listeners;
    /**
     * The sticker the canvas last reported or this class last chose, or null when nothing is
     * selected.
     */
    private SingleStickerRes currentSticker;
    /**
     * Bitmaps this controller owns and recycles. A sticker whose bitmap is not in this list never
     * has its bitmap recycled here.
     */
    private List<Bitmap> bitmaps;
    /**
     * Holds a sticker id, not a list position. -1 means no selection.
     */
    private int selectedIndex;
    public StickerListener listener;
    StickerList timeline;

    /**
     * A null canvas leaves listeners null, so addStickerListener and every listener loop then do
     * nothing. The canvas is reset before this controller registers as its listener.
     */
    public StickerController(LHHStickerCanvasView canvas) {
        this.bitmaps = new ArrayList();
        this.selectedIndex = -1;
        this.canvas = canvas;
        if (this.canvas != null) {
            this.canvas.init();
            this.canvas.reset();
            this.canvas.setStickerListener(this);
            this.listeners = new ArrayList();
        }
    }

    /**
     * Drops entries that were recycled elsewhere. The loop runs to the starting size, and the
     * inner size check stops it reading past the shrinking list. For example, [a, r, r, b] with
     * both r recycled removes index 1 twice, giving [a, b].
     */
    public final void removeRecycledBitmaps() {
        if (this.bitmaps != null) {
            int size = this.bitmaps.size();
            int i = 0;
            while (i < size) {
                if (i < this.bitmaps.size()) {
                    Bitmap bm = this.bitmaps.get(i);
                    if ((bm != null) && (bm.isRecycled())) {
                        // Stay on this index, the next bitmap has moved into it
                        this.bitmaps.remove(i);
                        continue;
                    }
                }
                ++i;
            }
        }
    }

    /**
     * A bitmap added here is recycled by clear() and when a sticker that uses it is deleted.
     */
    public final void addBitmap(Bitmap bitmap) {
        if (this.bitmaps != null) {
            this.bitmaps.add(bitmap);
        }
    }

    /**
     * A resourceType of 0 loads from assets; anything else loads from a file path. A load failure is
     * printed, and the sticker is still added.
     */
    public final SingleStickerRes addSticker(Context context, int resourceType, String path, int width, int height) {
        GifSticker sticker = new GifSticker(width);
        try {
            if (resourceType == 0) {
                sticker.loadFromAssets(context.getAssets(), path);
            } else {
                sticker.loadFromFile(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Scales the sticker's width to half of the given width. For example, 1080 with a 270-wide
        // sticker gives a scale of 2.0.
        float scale = width / 2.0F / sticker.getWidth();
        float boxWidth = width / 5.0F;
        float boxHeight = height / 5.0F;
        Matrix sourceTransform = new Matrix();
        Matrix layerTransform = new Matrix();
        Matrix displayTransform = new Matrix();
        displayTransform.postScale(scale, scale);
        // Moves the sticker to the top-left corner of a box one fifth of the view in each
        // direction, centred on the view. For 1080 by 1920 the box is 216 by 384 and the offset is
        // (432, 768).
        layerTransform.postTranslate((width - boxWidth) / 2.0F, (height - boxHeight) / 2.0F);
        // The source matrix stays at identity, the layer matrix carries the offset and the display
        // matrix carries the scale.
        this.canvas.addSticker(sticker, sourceTransform, layerTransform, displayTransform);
        this.canvas.clearSelection();
        // The new sticker becomes currentSticker, while the canvas selection is cleared and
        // selectedIndex is left unchanged.
        this.currentSticker = sticker;
        this.canvas.invalidate();
        return sticker;
    }

    /**
     * Returns -1 for a null, recycled or zero-sized bitmap or for a non-positive width or height.
     * Otherwise it returns the id the canvas assigns.
     */
    public final int addBitmapSticker(Bitmap bitmap, int width, int height) {
        if ((bitmap == null) || (bitmap.isRecycled()) || (bitmap.getWidth() <= 0) || (bitmap.getHeight() <= 0) || (width <= 0) || (height <= 0)) {
            return -1;
        }
        SingleStickerRes sticker = new SingleStickerRes(width);
        sticker.setBitmap(bitmap);
        // Scales the width to one fifth of the given width. For example, 1080 with a 540-wide bitmap
        // gives 0.4.
        float scale = width / 5.0F / sticker.getWidth();
        float boxWidth = width / 5.0F;
        float boxHeight = height / 5.0F;
        Matrix sourceTransform = new Matrix();
        Matrix layerTransform = new Matrix();
        Matrix displayTransform = new Matrix();
        displayTransform.postScale(scale, scale);
        layerTransform.postTranslate((width - boxWidth) / 2.0F, (height - boxHeight) / 2.0F);
        // From here on this controller owns the bitmap: deleting the sticker or calling clear()
        // recycles it.
        this.bitmaps.add(bitmap);
        int id = this.canvas.addSticker(sticker, sourceTransform, layerTransform, displayTransform);
        this.canvas.clearSelection();
        this.currentSticker = sticker;
        this.canvas.invalidate();
        return id;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Selects the sticker on the canvas by its id. A null sticker only sets selectedIndex to -1
     * and leaves the canvas selection as it is.
     */
    public final void setCurrentSticker(SingleStickerRes sticker) {
        this.currentSticker = sticker;
        if (sticker != null) {
            this.selectedIndex = sticker.id;

            if (this.canvas != null) {
                this.canvas.clearSelection();
                this.canvas.selectSticker(this.selectedIndex);
                this.canvas.invalidate();
            }
        } else {
            this.selectedIndex = -1;
        }
    }

    /**
     * Skips the reselect and redraw when id is already selected, but still reads the current
     * sticker back from the canvas. The id is stored even when there is no canvas.
     */
    public final void selectSticker(int id) {
        if (this.canvas != null) {
            if (this.selectedIndex != id) {
                this.canvas.clearSelection();
                this.canvas.selectSticker(id);
                this.canvas.invalidate();
            }
            this.currentSticker = this.canvas.getCurrentSticker();
        } else {
            this.currentSticker = null;
        }
        this.selectedIndex = id;
    }

    /**
     * Canvas listeners are told about null selections as well, while the StickerListener hears
     * only about non-null ones, by id.
     */
    @Override
    public final void onStickerSelected(SingleStickerRes sticker) {
        this.currentSticker = sticker;
        if (sticker != null) {
            this.selectedIndex = sticker.id;
        } else {
            this.selectedIndex = -1;
        }
        if (this.listeners != null) {
            for (StickerCanvasListener l : this.listeners) {
                l.onStickerSelected(sticker);
            }
        }
        if ((this.listener != null) && (sticker != null)) {
            this.listener.onStickerSelected(sticker.id);
        }
    }

    /**
     * With no current sticker nothing is removed, and the StickerListener gets the old
     * selectedIndex, which may be -1. A bitmap is recycled only if this controller owns it, and
     * only after the canvas has removed the sticker.
     */
    @Override
    public final void onStickerDeleted() {
        int deletedId = this.selectedIndex;
        if (this.currentSticker != null) {
            this.canvas.removeCurrentSticker();
            deletedId = this.currentSticker.id;
            Bitmap bitmap = this.currentSticker.getBitmap();
            for (int j = 0; j < this.bitmaps.size(); ++j) {
                if (bitmap == this.bitmaps.get(j)) {
                    this.bitmaps.remove(bitmap);
                    bitmap.recycle();
                    deletedId = this.currentSticker.id;
                    break;
                }
            }

            this.currentSticker = null;
            this.selectedIndex = -1;
        }
        if (this.listener != null) {
            this.listener.onStickerDeleted(deletedId);
        }
        if (this.listeners != null) {
            for (StickerCanvasListener l : this.listeners) {
                l.onStickerDeleted();
            }
        }
    }

    /**
     * Clears the local selection and then tells the canvas listeners. The StickerListener is not
     * told.
     */
    @Override
    public final void onSelectionCleared() {
        this.currentSticker = null;
        this.selectedIndex = -1;
        if (this.listeners != null) {
            for (StickerCanvasListener l : this.listeners) {
                l.onSelectionCleared();
            }
        }
    }

    /**
     * Both the canvas listeners and the StickerListener receive this, while onEditEnd reaches only
     * the StickerListener.
     */
    @Override
    public final void onEditStart() {
        if (this.listeners != null) {
            for (StickerCanvasListener l : listeners) {
                l.onEditStart();
            }
        }
        if (this.listener != null) {
            this.listener.onEditStart();
        }
    }

    @Override
    public final void onEditEnd() {
        if (this.listener != null) {
            this.listener.onEditEnd();
        }
    }

    public final void setTimeline(StickerList stickers) {
        this.timeline = stickers;
    }

    public final int getStickerCount() {
        if (this.canvas != null) {
            return this.canvas.getStickerCount();
        }
        return 0;
    }

    // Shows only the stickers whose ratio range contains the given width/height ratio
    public final void updateVisibilityForRatio(int w, int h) {
        if (this.timeline == null) {
            return;
        }
        // For example, 1080 by 1920 gives 0.5625, which shows a sticker whose range is 0.5 to 0.6,
        // bounds included. An h of 0 gives an infinite or NaN ratio.
        float ratio = w * 1.0F / h;
        if (this.timeline.count() > 0) {
            if ((this.timeline == null) || (this.canvas == null)) {
                return;
            }
            StickerEntry stickerEntry;
            for (int i = 0; i < this.timeline.count(); ++i) {
                stickerEntry = this.timeline.getAt(i);
                if ((ratio >= stickerEntry.startRatio) && (ratio <= stickerEntry.endRatio)) {
                    this.canvas.showSticker(stickerEntry.id);
                } else {
                    this.canvas.hideSticker(stickerEntry.id);
                    if (stickerEntry.id == this.selectedIndex) {
                        // Only the canvas selection is cleared here. selectedIndex keeps its
                        // value.
                        this.canvas.clearSelection();
                    }
                }
            }

            this.canvas.invalidate();
        }
    }

    /**
     * Only tracks the sticker. selectedIndex and the listeners are left untouched.
     */
    @Override
    public final void onStickerChanged(SingleStickerRes sticker) {
        this.currentSticker = sticker;
    }

    public final void addStickerListener(StickerCanvasListener canvasListener) {
        if (this.listeners != null) {
            this.listeners.add(canvasListener);
        }
    }

    /**
     * Removes every sticker and recycles the bitmaps this controller was given.
     */
    public final void clear() {
        if (this.canvas != null) {
            this.canvas.reset();
            this.canvas.invalidate();
        }
        for (Bitmap bitmap : this.bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        this.bitmaps.clear();
        this.currentSticker = null;
        this.selectedIndex = -1;
    }

    /**
     * Removes one sticker; its bitmap is recycled when this controller was given it.
     */
    public final void removeSticker(SingleStickerRes sticker) {
        if (this.canvas == null || sticker == null) {
            return;
        }
        // Selecting by id makes the canvas's current sticker the one to remove. If that is not
        // this object, nothing is removed, although the canvas selection has already changed.
        this.canvas.clearSelection();
        this.canvas.selectSticker(sticker.id);
        if (this.canvas.getCurrentSticker() != sticker) {
            return;
        }
        this.canvas.removeCurrentSticker();
        Bitmap bitmap = sticker.getBitmap();
        if (bitmap != null && this.bitmaps.remove(bitmap)) {
            bitmap.recycle();
        }
        // The selection is reset only when the removed sticker was the one being tracked.
        if (this.currentSticker == sticker) {
            this.currentSticker = null;
            this.selectedIndex = -1;
        }
        this.canvas.invalidate();
    }
}
