/*
 * Holds the input of one filter run and owns the executor it runs on. Callers call start, then
 * setInput, then submit. FilterRunnable then reads bitmap, filter, callback and handler from the
 * fields, and stop shuts the executor down.
 */
package com.solmelin.lib.filter.gpu;

import android.graphics.Bitmap;
import android.os.Handler;

import com.solmelin.lib.filter.callback.FilterCallback;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FilterTask {

    /**
     * new Handler() binds to the Looper of the thread that constructs the task and throws if that
     * thread has none. Results are posted to that thread.
     */
    final Handler handler = new Handler();
    Bitmap bitmap;
    GPUImageFilter filter;
    FilterCallback callback;
    private ExecutorService executor;

    public final void start() {
        // A second start shuts down the old executor first; work already submitted to it still
        // finishes.
        if (executor != null) {
            stop();
        }
        executor = Executors.newFixedThreadPool(1);
    }

    public final void stop() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public final void setInput(Bitmap bitmap, GPUImageFilter filter, FilterCallback callback) {
        this.bitmap = bitmap;
        this.filter = filter;
        this.callback = callback;
    }

    public final void submit() {
        // Throws NullPointerException if start has not run. After stop, the executor refuses the
        // task with RejectedExecutionException.
        executor.submit(new FilterRunnable(this));
    }

}
