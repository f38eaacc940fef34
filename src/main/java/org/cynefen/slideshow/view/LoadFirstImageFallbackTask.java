/*
 * Loads the controller's first image without a callback; the images list must be non-empty and
 * imageLoader must already exist, since neither is checked.
 */
package org.cynefen.slideshow.view;

import org.cynefen.slideshow.utils.VideoImageRes;

final class LoadFirstImageFallbackTask implements Runnable {

    LoadFirstImageFallbackTask(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        VideoImageRes image = this.controller.images.get(0);
        this.controller.imageLoader.loadImage(this.controller.context, image, null, !this.controller.previewMode);
    }

    final SlideController controller;
}
