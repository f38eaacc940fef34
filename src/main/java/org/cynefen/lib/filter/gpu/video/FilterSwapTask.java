package org.cynefen.lib.filter.gpu.video;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

/**
 * Puts a new filter into a GPUVideoRenderer on the GL thread.
 */
final class FilterSwapTask implements Runnable {
    final GPUVideoRenderer renderer;
    final GPUImageFilter filter;

    FilterSwapTask(GPUVideoRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public final void run() {
        renderer.swapFilter(filter);
    }
}
