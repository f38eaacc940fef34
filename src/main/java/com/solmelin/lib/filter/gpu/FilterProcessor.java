/*
 * Runs one GPU filter over a bitmap on a new single-thread executor and hands the result to a
 * callback.
 */
package com.solmelin.lib.filter.gpu;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.callback.FilterCallback;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

public final class FilterProcessor {

    public static void process(Bitmap bitmap, GPUImageFilter filter, FilterCallback finish) {
        final FilterTask task = new FilterTask();
        // start must come before submit, which uses the executor. The wrapping callback shuts that
        // executor down once the result arrives.
        task.start();
        task.setInput(bitmap, filter, new ProcessCallback(task, finish));
        task.submit();
    }

}
