package org.cynefen.lib.filter.gpu.video;

/**
 * Releases a GPUVideoView's renderer on its GL thread.
 */
final class ReleaseTask implements Runnable {
    final GPUVideoRenderer renderer;

    ReleaseTask(GPUVideoRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        renderer.release();
    }
}
