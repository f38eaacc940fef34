/*
 * Receives playback events from a slide player: a reset, an index change, progress as a float, a
 * new frame bitmap, a mode change and a filter change.
 */
package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

public abstract interface FrameListener {
    public abstract void onReset();

    public abstract void onIndexChanged(int position);

    public abstract void onProgress(float progress);

    public abstract void onBitmapChanged(Bitmap bitmap);

    public abstract void onModeChanged(int status);

    public abstract void onFilterChanged(GPUImageFilter filter);
}
