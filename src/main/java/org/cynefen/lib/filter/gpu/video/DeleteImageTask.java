package org.cynefen.lib.filter.gpu.video;

/**
 * Deletes a GPUVideoRenderer's bitmap texture on the GL thread.
 */
final class DeleteImageTask implements Runnable {
    final GPUVideoRenderer renderer;

    DeleteImageTask(GPUVideoRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        renderer.deleteImageTexture();
    }
}
