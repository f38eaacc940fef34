package org.cynefen.lib.filter.gpu.compose;

/**
 * Hears a GpuFilterHolder's run: its progress (0..1) and how it ended: finished, failed, fell
 * back, stopped, or to be retried.
 */
public interface GpuFilterCallback {
    void onProgress(float progress);

    void onFinished();

    void onFailed();

    void onFallback();

    void onStopped();

    void onRetry();
}
