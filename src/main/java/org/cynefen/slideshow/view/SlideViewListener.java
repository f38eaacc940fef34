/*
 * Relays frame events to a SlideView. Filter changes and resets are posted to the view's handler,
 * and index and progress go through SlideView's static post helpers. New bitmaps are set on the
 * renderer directly on the calling thread, and mode changes are ignored.
 */
package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

final class SlideViewListener implements FrameListener {
    SlideViewListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public final void onFilterChanged(GPUImageFilter filter) {
        this.slideView.handler.post(new SetFilterTask(this, filter));
    }

    @Override
    public final void onIndexChanged(int index) {
        SlideView.postPosition(this.slideView, index);
    }

    @Override
    public final void onBitmapChanged(Bitmap bitmap) {
        // This call is not posted, and gpuImageView must be non-null when it arrives.
        this.slideView.gpuImageView.renderer.setBitmap(bitmap);
    }

    @Override
    public final void onReset() {
        this.slideView.handler.post(new RenderRequestTask(this));
    }

    @Override
    public final void onModeChanged(int mode) {
    }

    @Override
    public final void onProgress(float progress) {
        SlideView.postProgress(this.slideView, progress);
    }

    final SlideView slideView;
}
