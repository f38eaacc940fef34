/*
 * Applies GPU image filters to bitmaps, either synchronously or through a callback, and frees the
 * bitmaps held inside the filters afterwards. The synchronous path recycles right after
 * FilterApplier returns. The callback path wraps the caller's callback in RecyclingFilterCallback,
 * so recycling happens when the result arrives, before the caller sees it.
 */
package com.solmelin.instafilter;

import android.content.Context;
import android.graphics.Bitmap;

import com.solmelin.lib.filter.callback.FilterCallback;
import com.solmelin.lib.filter.gpu.FilterApplier;
import com.solmelin.lib.filter.gpu.FilterProcessor;
import com.solmelin.lib.filter.gpu.GPUFilterFactory;
import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.filter.gpu.father.BitmapFilter;
import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

public final class FilterBitmapUtil {
    public static Bitmap applyFilter(Context context, Bitmap bitmap, GPUFilterType filterType) {
        GPUImageFilter filter = GPUFilterFactory.createFilter(context, filterType);
        // Recycling comes only after apply returns, so the filter's own bitmaps stay usable for
        // the whole filtering pass.
        Bitmap result = FilterApplier.apply(bitmap, filter);
        recycleFilterBitmaps(filter);
        recycleFilterBitmaps(filter);
        return result;
    }

    public static void applyFilterAsync(Context context, Bitmap bitmap, GPUFilterType filterType,
                                        FilterCallback callback) {
        GPUImageFilter filter = GPUFilterFactory.createFilter(context, filterType);
        // No recycling here; it is left to the wrapping callback that applyFilterWithCallback
        // installs.
        applyFilterWithCallback(bitmap, filter, callback);
    }

    public static void applyFilterWithCallback(Bitmap bitmap,
                                               GPUImageFilter filter, FilterCallback callback) {
        FilterProcessor.process(bitmap, filter, new RecyclingFilterCallback(filter, callback));
    }

    /**
     * Recycles the bitmaps of a FilterChain's BitmapFilter members, or of a lone BitmapFilter, and
     * leaves filters of other types untouched. Null or already recycled bitmaps are skipped, so a
     * repeated call on the same filter recycles nothing more.
     */
    public static void recycleFilterBitmaps(GPUImageFilter filter) {
        if (filter instanceof FilterChain) {
            for (GPUImageFilter next : ((FilterChain) filter).getFilters()) {
                if (next instanceof BitmapFilter) {
                    Bitmap filterBitmap = ((BitmapFilter) next).getBitmap();
                    if (filterBitmap == null || filterBitmap.isRecycled()) {
                        // Skips a member whose bitmap is null or already recycled;
                        // members after it are still checked.
                        continue;
                    }
                    filterBitmap.recycle();
                }
            }
        } else if (filter instanceof BitmapFilter) {
            Bitmap filterBitmap = ((BitmapFilter) filter).getBitmap();
            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                filterBitmap.recycle();
            }
        }
    }
}
