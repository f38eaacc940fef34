package org.cynefen.lib.filter.gpu.compose;

/**
 * The worker thread of a GpuFilterHolder.
 */
final class GpuFilterRunnable implements Runnable {
    final GpuFilterHolder holder;

    GpuFilterRunnable(GpuFilterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.run();
    }
}
