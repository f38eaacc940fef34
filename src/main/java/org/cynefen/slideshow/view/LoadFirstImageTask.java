/*
 * Requests a callback-free load of images.get(0); at least one image and an existing image loader
 * are needed before this runs.
 */
package org.cynefen.slideshow.view;

import org.cynefen.slideshow.utils.VideoImageRes;

final class LoadFirstImageTask implements Runnable {

    LoadFirstImageTask(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        VideoImageRes image = this.controller.images.get(0);
        this.controller.imageLoader.loadImage(this.controller.context, image, null, !this.controller.previewMode);
    }

    final SlideController controller;
}
