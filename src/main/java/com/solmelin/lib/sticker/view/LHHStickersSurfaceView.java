/*
 * Hosts the sticker canvas on a translucent surface and hands surface lifecycle, window focus and
 * touch events to a StickerRenderThread, which does all the drawing. Surface creation resumes
 * drawing, and destruction pauses it. Size changes pass the new dimensions on, and detaching from
 * the window stops and joins the thread. Touches go to the thread's controller, and the view
 * claims a touch only while a sticker is selected.
 */
package com.solmelin.lib.sticker.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class LHHStickersSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    /**
     * Shared with the render thread under that thread's lock: setSize sets it, and the loop clears
     * it after resizing the layout. It starts true so the first loop pass applies whatever size is
     * current.
     */
    boolean sizeChanged = true;
    private StickerRenderThread renderThread;
    private boolean touchConsumed = false;

    public LHHStickersSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.holder = this.getHolder();
        this.holder.addCallback(this);
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        this.holder.setFormat(PixelFormat.TRANSPARENT);
        this.holder.setFormat( PixelFormat.TRANSLUCENT );
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (this.renderThread != null)
            this.renderThread.resumeDrawing();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.renderThread != null)
            this.renderThread.pause();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.renderThread != null)
            this.renderThread.setSize(width, height);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (this.renderThread != null)
            this.renderThread.setFocus(hasWindowFocus);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.renderThread.stopThread();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The selection is read after dispatching, so an ACTION_DOWN that selects a sticker is
        // already claimed; Android only sends the rest of a gesture to a view that returned true
        // on its down event.
        this.renderThread.dispatchTouch(event);

        // If no sticker is selected, the event is not consumed
        if (this.renderThread.getSelected() == null)
            return this.touchConsumed;

        return true;
    }
}
