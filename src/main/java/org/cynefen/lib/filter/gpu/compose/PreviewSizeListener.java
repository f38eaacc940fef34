/*
 * Stores the measured output size and its width-to-height ratio on the composer and passes the
 * size to the slideshow builder. It then posts 272, which RenderHandler handles with
 * beginEncoding; a failed measurement posts 277, which aborts.
 */
package org.cynefen.lib.filter.gpu.compose;

final class PreviewSizeListener implements SizeCallback {
    final VideoComposer renderer;

    PreviewSizeListener(VideoComposer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onSizeReady(int width, int height) {
        renderer.outputWidth = width;
        renderer.outputHeight = height;
        renderer.aspectRatio = (renderer.outputWidth * 1.0F / renderer.outputHeight);
        renderer.slideshowBuilder.setOutputSize(renderer.outputWidth, renderer.outputHeight);
        renderer.handler.sendEmptyMessage(272);
    }

    @Override
    public final void onSizeFailed() {
        renderer.handler.sendEmptyMessage(277);
    }
}
