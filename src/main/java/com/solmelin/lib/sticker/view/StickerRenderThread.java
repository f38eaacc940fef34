/*
 * Runs the drawing loop for the sticker surface. Each pass runs any pending task, then waits while
 * drawing is suspended, stalled or unfocused or the surface is not ready. It then applies a
 * pending size change to the controller's layout, locks the canvas, draws and posts it. The view's
 * callbacks change these flags through synchronized methods that notify the waiting loop, and the
 * same lock keeps touch dispatch and drawing from running at once. stopThread sets finished, wakes
 * the loop and joins it.
 */
package com.solmelin.lib.sticker.view;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.solmelin.lib.sticker.model.StickerItem;

public final class StickerRenderThread extends Thread {
    private boolean suspended;

    private boolean stalled;

    private boolean finished;

    private SurfaceHolder surfaceHolder;

    private boolean surfaceReady;

    LHHStickersSurfaceView surfaceView;

    private boolean hasFocus;

    private int width;

    private int height;
    private StickerController stickerManager;
    private Canvas canvas;

    public StickerRenderThread(LHHStickersSurfaceView surfaceView, StickerController stickerManager) {
        this.surfaceView = surfaceView;
        this.stickerManager = stickerManager;
    }

    public final boolean dispatchTouch(MotionEvent event) {
        synchronized (this) {
            this.stickerManager.handleTouch(event);
        }
        return true;
    }

    public final StickerItem getSelected() {
        synchronized (this) {
            return this.stickerManager.getSelected();
        }
    }

    @Override
    public final void run() {
        this.surfaceHolder = this.surfaceView.getHolder();
        while (!this.finished) {
            boolean sizeChanged;
            int width;
            int height;
            // The size and flag are copied under the lock so that setSize on the UI thread cannot
            // change them mid-frame. Clearing the flag here makes the layout resize once per
            // change.
            synchronized (this) {
                if (this.pendingTask != null) {
                    this.pendingTask.run();
                }
                if (this.shouldWait()) {
                    // Waiting in a loop is needed because a notify can arrive while another
                    // condition still holds, for example setFocus(true) while the surface is not
                    // yet ready.
                    while (this.shouldWait()) {
                        try {
                            wait();
                        } catch (InterruptedException e) {

                        }
                    }
                }
                // Once finished is set, shouldWait is false, so the loop leaves here without
                // drawing.
                if (this.finished)
                    break;

                sizeChanged = this.surfaceView.sizeChanged;
                width = this.width;
                height = this.height;
                this.surfaceView.sizeChanged = false;
            }

            if (sizeChanged)
                this.stickerManager.setLayoutSize(width, height);

            // Until surfaceChanged reports a size, width and height are 0, so the pass locks no
            // canvas and draws nothing.
            if (width > 0 && height > 0)
            {
                try
                {
                    if (surfaceHolder != null)
                    {
                        // lockCanvas returns null when the surface cannot be drawn on, and that
                        // frame is then skipped.
                        canvas = surfaceHolder.lockCanvas();
                        if (canvas != null)
                        {
                            synchronized (this)
                            {
                                if (canvas != null) {
                                    this.stickerManager.drawStickers(canvas);
                                }
                            }
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Drawing errors are ignored; the next frame retries
                }
                catch (Throwable ex)
                {
                }
                finally
                {
                    try
                    {
                        if (surfaceHolder != null)
                        {
                            Surface surface = surfaceHolder.getSurface();
                            // The canvas is posted only if one was locked and the surface is still
                            // valid, which covers a surface destroyed between the lock and the
                            // post.
                            if (canvas != null && surface != null)
                            {
                                if (surface.isValid())
                                {
                                    surfaceHolder.unlockCanvasAndPost(canvas);
                                }
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                    catch (Throwable ex)
                    {
                    }
                }
            }
        }
    }

    private Runnable pendingTask;

    /**
     * Any one of the four flags blocks drawing, but finished overrides them all, so stopThread can
     * end a paused thread.
     */
    private boolean shouldWait() {
        return ((this.suspended || !this.hasFocus || !this.surfaceReady) || this.stalled)
                && !this.finished;
    }

    public final void resumeDrawing() {
        synchronized (this) {
            this.surfaceReady = true;
            this.stalled = false;
            notify();
        }
    }

    public final void pause() {
        synchronized (this) {
            this.surfaceReady = false;
            notify();
        }
    }

    public final void setFocus(boolean hasFocus) {
        synchronized (this) {
            this.hasFocus = hasFocus;
            // Only gaining focus notifies. Losing focus needs no wake-up, because the loop checks
            // shouldWait on its next pass.
            if (this.hasFocus)
                notify();
        }
    }

    public final void setSize(int width, int height) {
        synchronized (this) {
            this.width = width;
            this.height = height;
            this.surfaceView.sizeChanged = true;
        }
    }

    public final void stopThread() {
        synchronized (this) {
            this.finished = true;
            notify();
        }
        try {
            // Blocks the caller until run returns, which includes finishing a frame already being
            // drawn. On interruption, the caller's interrupt flag is restored.
            join();
        } catch (InterruptedException ex) {

            Thread.currentThread().interrupt();
        }
    }
}
