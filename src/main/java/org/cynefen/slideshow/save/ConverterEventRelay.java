/*
 * Forwards frame events from the slide controller to the converter's current video source and
 * listener. A reset renders frames, a filter or bitmap change is applied to the source, and mode
 * changes become progress. Events arriving while the source or listener is null are dropped.
 */
package org.cynefen.slideshow.save;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

import org.cynefen.slideshow.view.FrameListener;

final class ConverterEventRelay implements FrameListener {
    final VideoConverter converter;

    ConverterEventRelay(VideoConverter converter) {
        this.converter = converter;
    }

    @Override
    public final void onIndexChanged(int index) {
    }

    @Override
    public final void onReset() {
        if (this.converter.videoSource != null) {
            this.converter.videoSource.renderFrames();
        }
    }

    @Override
    public final void onFilterChanged(GPUImageFilter filter) {
        if (this.converter.videoSource != null) {
            this.converter.videoSource.setFilter(filter);
        }
    }

    @Override
    public final void onBitmapChanged(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.isRecycled();
        }

        if (this.converter.videoSource != null) {
            this.converter.videoSource.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onProgress(float progress) {
    }

    /**
     * Clamps the value to 0..durationMs, which is a frame count, and scales it into the first part
     * of overall progress. For example, with durationMs 137, a value of 68 and progressScale 0.8,
     * it reports about 0.397.
     */
    @Override
    public final void onModeChanged(int timeMs) {
        if (this.converter.listener != null) {
            if (timeMs < 0) {
                timeMs = 0;
            }
            if (timeMs > this.converter.durationMs) {
                timeMs = this.converter.durationMs;
            }
            this.converter.listener.onProgress((((float) timeMs) * 1.0f / (((float) this.converter.durationMs) * 1.0f)) * this.converter.progressScale);
        }
    }
}
