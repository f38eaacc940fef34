/*
 * Keeps the ordered sticker list, the current selection and the touch handler, and turns touches
 * and render-thread calls into selection changes, listener callbacks and drawn frames. The list
 * runs from bottom to top: drawing walks it forward, hit tests walk it backward, and the gesture
 * listener raises a tapped sticker by moving it to the end. Most list access locks the list
 * itself, while the render thread runs touch handling and drawing under its own lock.
 * setTouchHandler must come before handleTouch, removeSelected, getSelectedRes or moveSelected,
 * which use the handler without a null check. saveStickers writes each sticker to a PNG file and
 * returns the images it wrote.
 */
package com.solmelin.lib.sticker.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.solmelin.lib.sticker.res.SingleStickerRes;
import com.solmelin.lib.sticker.model.StickerItem;
import com.solmelin.lib.sticker.image.StickerImage;
import com.solmelin.lib.sticker.control.StickerLayout;
import com.solmelin.lib.sticker.control.StickerListener;
import com.solmelin.lib.sticker.control.TouchHandler;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StickerController {
	/**
	 * Index 0 is the bottom sticker. The cast in addSticker depends on this staying a LinkedList.
	 */
	protected List<StickerItem> stickers = new LinkedList<>();

    protected boolean drawEnabled;
    /**
     * Drawn last, above the stickers and the touch handle, whenever it is set.
     */
    protected BitmapDrawable overlay;
    public void addSticker(StickerItem sticker)
	{
		// Appending puts the new sticker on top, so it draws last and findStickerAt hits it first.
		synchronized (this.stickers) {
			((LinkedList<StickerItem>) this.stickers).addLast(sticker);
		}
	}

	/**
	 * Returns the live list itself; the methods here lock on this same list before iterating it.
	 */
	public final List<StickerItem> getStickers()
	{
	    return this.stickers;
    }

	public void removeSticker(StickerItem sticker)
	{
		synchronized (this.stickers) {
			this.stickers.remove(sticker);
		}
	}
	
	public void enableDrawing()
	{
		synchronized (this)
		{
			this.drawEnabled = true;
		}
	}
	
	public void disableDrawing()
	{
		synchronized (this)
		{
			this.drawEnabled = false;
		}
	}

    public final void releaseStickers()
    {
        if (this.stickers != null) {
            synchronized (this.stickers) {
                if (this.stickers.size() > 0) {
                    for (int i = 0; i < this.stickers.size(); i++) {
                        StickerItem sticker = this.stickers.get(i);
                        // Only resources that report needsRelease are released; the list is
                        // cleared either way.
                        if (sticker.getRes().needsRelease())
                            sticker.getRes().release();
                    }
                }
                this.stickers.clear();
            }
        }
	}

    public final int getStickerCount()
    {
        return this.stickers.size();
    }
    /**
     * Optional background drawn beneath the stickers; setLayoutSize resizes it from the render
     * thread when the surface size changes.
     */
    protected StickerLayout layout;

    public final void setLayout(StickerLayout layout)
    {
        this.layout = layout;
    }

    protected TouchHandler touchHandler;
    /**
     * Built once, from the context of the first handler passed to setTouchHandler; later handlers
     * reuse the same detector.
     */
    protected GestureDetector gestureDetector;

    public final void setTouchHandler(TouchHandler handler)
    {
        this.touchHandler = handler;
        if (this.gestureDetector == null)
            this.gestureDetector = new GestureDetector(this.touchHandler.getContext(), new StickerGestureListener(this));
    }

    /**
     * Removes the handler's selected sticker from the list and clears the handler's selection;
     * nothing happens when nothing is selected.
     */
    public final void removeSelected() {
        StickerItem selected = this.touchHandler.getSelected();
        if(selected != null){
            synchronized (this.stickers) {
                this.stickers.remove(selected);
            }
            this.touchHandler.setSelected(null);
        }
    }

    /**
     * Returns null when the handler has no selection.
     */
    public final SingleStickerRes getSelectedRes()
    {
        SingleStickerRes res = null;
        StickerItem selected = this.touchHandler.getSelected();
        if (selected != null)
        {
            res = selected.getRes();
        }
        return res;
    }

    public final void resetTouchFlag()
    {
        // Clears the same active flag that handleTouch and selectSticker set when a sticker is
        // picked.
        if (this.touchHandler != null)
            this.touchHandler.active = false;
    }

    /**
     * Picks the first sticker in list order whose resource id matches and updates the handler and
     * the selected field together. Unlike handleTouch, it does not notify the listener. Example:
     * with ids [3, 7, 7], selectSticker(7) selects index 1.
     */
    public final void selectSticker(int id)
    {
        if (this.stickers != null)
        {
            synchronized (this.stickers)
            {
                StickerItem sticker = null;
                if (this.stickers.size() > 0)
                {
                    for (int i = 0; i < this.stickers.size(); i++)
                    {
                        StickerItem candidate = this.stickers.get(i);
                        if (candidate != null) {
                            if (candidate.getRes().id == id) {
                                sticker = candidate;
                                break;
                            }
                        }
                    }
                }
                // Nothing is selected when no sticker has the id or no touch handler is set.
                if (sticker != null && this.touchHandler != null) {
                    this.touchHandler.setSelected(sticker);
                    this.touchHandler.active = true;
                    this.selected = sticker;
                }
            }
        }
    }

    /**
     * Only the first match by id is changed; with ids [4, 4], showSticker(4) leaves the second
     * entry as it was. hideSticker below works the same way.
     */
    public final void showSticker(int res_id)
    {
        if (this.stickers != null)
        {
            synchronized (this.stickers)
            {
                StickerItem sticker = null;
                if (this.stickers.size() > 0)
                {
                    for (int i = 0; i < this.stickers.size(); i++)
                    {
                        StickerItem candidate = this.stickers.get(i);
                        if (candidate != null && candidate.getRes().id == res_id) {
                            sticker = candidate;
                            break;
                        }
                    }
                }
                if (sticker != null)
                {
                    sticker.visible = true;
                }
            }
        }
    }

    public final void hideSticker(int res_id)
    {
        if (this.stickers != null)
        {
            synchronized (this.stickers)
            {
                StickerItem sticker = null;
                if (this.stickers.size() > 0)
                {
                    for (int i = 0; i < this.stickers.size(); i++)
                    {
                        StickerItem candidate = this.stickers.get(i);
                        if (candidate != null && candidate.getRes().id == res_id) {
                            sticker = candidate;
                            break;
                        }
                    }
                }
                if (sticker != null)
                {
                    sticker.visible = false;
                }
            }
        }
    }

    /**
     * Takes absolute coordinates, not offsets. A selected sticker whose resource is fixed keeps
     * its position.
     */
    public final void moveSelected(int x, int y)
    {
        StickerItem selected = this.touchHandler.getSelected();
        if (selected != null) {
            if (!selected.getRes().isFixed()) {
                selected.x = x;
                selected.y = y;
            }
        }
    }

    /**
     * Walks from the end, so the topmost visible sticker wins where several overlap, and hidden
     * stickers are never hit. Example: with list [A, B] and both covering the point, B is
     * returned.
     */
    public final StickerItem findStickerAt(float x, float y)
    {
        StickerItem result = null;
        synchronized (this.stickers) {
            for (int i = getStickerCount() - 1; i >= 0; i--) {
                StickerItem sticker = this.stickers.get(i);
                if (sticker.visible && sticker.contains(x, y)) {
                    result = sticker;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Uses the same topmost hit test as findStickerAt, but also reports the hit to the listener.
     * It reads the list without locking it.
     */
    public final StickerItem pickStickerAt(float x, float y)
    {
        StickerItem result = null;
        for (int i = getStickerCount() - 1; i >= 0; i--) {
            StickerItem sticker = this.stickers.get(i);
            if (sticker.visible && sticker.contains(x, y)) {
                if (this.listener != null)
                    this.listener.onStickerSelected(sticker.getRes());
                result = sticker;
                break;
            }
        }
        return result;
    }

    /**
     * The last sticker reported to the listener; handleTouch compares against it so the listener
     * hears of a selection only when it changes.
     */
    protected StickerItem selected;
    protected StickerListener listener;
    /**
     * On ACTION_DOWN it checks in order for the primary handle, the secondary handle, a sticker
     * hit, or empty space. A handle hit goes straight to the handler and skips the gesture
     * detector. Every other event, including moves and ups, goes to the detector and then to the
     * handler, whose result is returned.
     */
    public final boolean handleTouch(MotionEvent event) {
        boolean handled = false;

        do {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // Check if we're touching the primary handle
                if (this.touchHandler.hitsPrimaryHandle((int)event.getX(), (int)event.getY())) {
                    if (this.listener != null)
                        this.listener.onStickerTransform();
                    handled = this.touchHandler.onTouch(event);
                    break;
                }

                // Check if we're touching the secondary handle
                if (this.touchHandler.hitsSecondaryHandle((int)event.getX(), (int)event.getY())) {
                    if (this.listener != null)
                        this.listener.onSecondaryHandleTouched();
                    handled = this.touchHandler.onTouch(event);
                    break;
                }

                // Check if we're touching a sticker
                StickerItem sticker = this.findStickerAt(event.getX(), event.getY());
                if (sticker != null) {
                    this.touchHandler.active = true;

                    // Only notify when the selection changes
                    if (this.selected != sticker)
                    {
                        this.selected = sticker;
                        if (this.listener != null)
                            this.listener.onStickerSelected(sticker.getRes());
                    }
                    this.touchHandler.setSelected(sticker);
                }
                else {
                    // Touching empty space clears the selection and notifies the listener even
                    // when nothing was selected.
                    this.touchHandler.setSelected(null);
                    this.selected = null;
                    if (this.listener != null)
                        this.listener.onSelectionCleared();
                }
            }

            // The detector sees the event before the handler, so a tap can reorder the list before
            // the handler processes the up event.
            if (this.gestureDetector != null)
                this.gestureDetector.onTouchEvent(event);

            handled = this.touchHandler.onTouch(event);
        } while (false);

        return handled;
    }

    /**
     * Each frame draws the layout, then the visible stickers in list order, then the touch handle
     * and the overlay, so later items cover earlier ones.
     */
    public void drawStickers(Canvas canvas)
	{
        // CLEAR mode wipes the previous frame to transparent, so the translucent surface shows
        // through. It runs even while drawing is disabled.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (this.drawEnabled)
		{
			// Draw the layout first, if it's present
			if (this.layout != null)
				this.layout.draw(canvas);
			
			synchronized(this.stickers) {
    			if (this.stickers != null) {
    				for (int i = 0; i < this.stickers.size(); i++) {
    				    StickerItem sticker = this.stickers.get(i);
    				    if (sticker != null)
                        {
                            if(sticker.visible)
                            {
                                sticker.draw(canvas);
                            }
                        }
    				}
    			}
			}

            // Draw the touch handle following it
            if(this.touchHandler != null)
                this.touchHandler.draw(canvas);

            if (this.overlay != null) {
                this.overlay.draw(canvas);
            }
		}
	}

	/**
	 * Does nothing when no layout is set.
	 */
	public final void setLayoutSize(int width, int height)
    { 
    	if (this.layout != null)
    	{
			this.layout.setWidth(width);
			this.layout.setHeight(height);
    	}
    }

    /**
     * Renders each sticker through createImage, writes it as filename_index.png under directory,
     * and returns the images whose file was written, each with its path and resource id set.
     * Returns null when width or height is not positive, and an empty list when there are no
     * stickers. Hidden stickers are saved too.
     */
    public final List<StickerImage> saveStickers(String directory, String filename, int width, int height, int startZOrder) {
        final String TAG = "InstaSticker";
        String filePathToSave;

        List<StickerImage> saved = null;

        if (this.touchHandler != null)
        {
            if (this.touchHandler.active)
            {
                this.touchHandler.active = false;
            }
        }

        do {
            if (width <= 0 || height <= 0)
                break;

            if (this.stickers == null)
                break;

            saved = new ArrayList<>();

            synchronized (this.stickers) {
                if (this.stickers.size() > 0) {
                    for (int i = 0; i < this.stickers.size(); i++) {
                        StickerItem stickerItem = this.stickers.get(i);
                        if (stickerItem != null)
                        {
                            StickerImage stickerImage = stickerItem.createImage(width, startZOrder);
                            if (stickerImage != null)
                            {
                                Bitmap bmpToSave = stickerImage.getBitmap();
                                if(bmpToSave != null && !bmpToSave.isRecycled()) {
                                    // The index is the list position, so with directory "out" and
                                    // filename "s", the second entry is written to "out/s_1.png".
                                    // A skipped entry leaves a gap in the numbering.
                                    filePathToSave = directory + "/" + String.format("%s_%d.png", filename, i);
                                    Log.i(TAG, "Save LHHSticker : " + filePathToSave);
                                    stickerImage.setPath(filePathToSave);
                                    stickerImage.id = stickerItem.getRes().id;
                                    // The image is listed before its file is written. A failed
                                    // write takes it off the list again.
                                    saved.add(stickerImage);

                                    FileOutputStream fos = null;
                                    try
                                    {
                                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                                        // PNG is lossless, so Android ignores the quality value of
                                        // 100 here.
                                        bmpToSave.compress(Bitmap.CompressFormat.PNG, 100, bos);

                                        byte[] bitmapData = bos.toByteArray();
                                        int length = bitmapData.length;
                                        fos = new FileOutputStream(filePathToSave);
                                        fos.write(bitmapData, 0, length);
                                        fos.close();
                                        // Nulling the stream after a clean close stops the finally
                                        // block from closing it again. If the write throws, the
                                        // finally block closes it instead.
                                        fos = null;
                                        bos.close();
                                    }
                                    catch (Exception ex)
                                    {
                                        ex.printStackTrace();
                                        saved.remove(stickerImage);
                                    }
                                    finally
                                    {
                                        if (fos != null) {
                                            try {
                                                fos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // This runs whether or not the write succeeded. Each
                                        // rendered bitmap is recycled here, and its image gets
                                        // setBitmap(null) before it is returned.
                                        stickerImage.setBitmap(null);
                                        if(bmpToSave != null && !bmpToSave.isRecycled())
                                            bmpToSave.recycle();
                                    }
                                }
                                else {
                                    Log.i(TAG, "Bitmap is null : " + i);
                                }
                            }
                            else
                            {
                                Log.i(TAG, "LHHSingleStickerRes is null : " + i);
                            }
                        }
                    }
                }
            }
        } while (false);

        return saved;
    }

    public final void setListener(StickerListener listener)
    {
        this.listener = listener;
    }

    public final StickerItem getSelected()
    {
        // Follows handleTouch and selectSticker; removeSelected does not change it.
        return this.selected;
    }

}
