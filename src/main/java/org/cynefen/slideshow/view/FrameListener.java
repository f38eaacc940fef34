package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

/**
 * Callbacks from playback: readiness, position, progress, frames, status and filter changes.
 */
public abstract interface FrameListener {
    public abstract void onReady();

    public abstract void onPosition(int position);

    public abstract void onProgress(float progress);

    public abstract void onFrame(Bitmap bitmap);

    public abstract void onStatus(int status);

    public abstract void onFilter(GPUImageFilter filter);
}
