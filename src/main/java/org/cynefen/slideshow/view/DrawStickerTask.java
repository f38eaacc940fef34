/*
 * Passes the stored index to advanceFrames on the slide view's sticker view, which must be a
 * GifStickerCanvasView or the cast throws ClassCastException.
 */
package org.cynefen.slideshow.view;

import com.solmelin.slideshow.sticker.GifStickerCanvasView;

final class DrawStickerTask implements Runnable {
    DrawStickerTask(SlideView slideView, int index) {
        this.slideView = slideView;
        this.index = index;
    }

    @Override
    public final void run() {
        ((GifStickerCanvasView)this.slideView.stickerView).advanceFrames(this.index);
    }

    final SlideView slideView;
    final int index;
}
