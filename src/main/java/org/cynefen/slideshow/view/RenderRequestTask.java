/*
 * Asks the slide view's GPU image view to render again, skipping the request if that view is null.
 */
package org.cynefen.slideshow.view;

final class RenderRequestTask implements Runnable {
    RenderRequestTask(SlideViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if(this.listener.slideView.gpuImageView != null) {
            this.listener.slideView.gpuImageView.requestRender();
        }

    }

    final SlideViewListener listener;
}
