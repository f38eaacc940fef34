/*
 * Wraps a FilterCallback so that the filter's bitmaps are recycled before the result is handed on
 * to the wrapped callback.
 */
package com.solmelin.instafilter;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.callback.FilterCallback;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

final class RecyclingFilterCallback implements FilterCallback {
    final GPUImageFilter filter;
    final FilterCallback callback;

    RecyclingFilterCallback(GPUImageFilter filter, FilterCallback callback) {
        this.filter = filter;
        this.callback = callback;
    }

    @Override
    public final void onResult(Bitmap result) {
        // Recycling runs first, so by the time the wrapped callback runs the filter's bitmaps are
        // already freed.
        FilterBitmapUtil.recycleFilterBitmaps(filter);
        callback.onResult(result);
    }
}
