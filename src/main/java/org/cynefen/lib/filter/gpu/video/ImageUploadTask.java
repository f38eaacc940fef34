/*
 * Hands a bitmap to GPUVideoRenderer.uploadImage when run, so the upload happens on whatever
 * thread runs this task, such as a GL thread.
 */
package org.cynefen.lib.filter.gpu.video;

import android.graphics.Bitmap;

/**
 * Uploads a GPUVideoRenderer's bitmap on the GL thread.
 */
final class ImageUploadTask implements Runnable {
    final GPUVideoRenderer renderer;
    final Bitmap bitmap;

    ImageUploadTask(GPUVideoRenderer renderer, Bitmap bitmap) {
        this.renderer = renderer;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        renderer.uploadImage(bitmap);
    }
}
