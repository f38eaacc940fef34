/*
 * Loads one image through the controller's image loader, creating the loader first if it is still
 * null; the last argument is true unless the controller is in preview mode.
 */
package org.cynefen.slideshow.view;

import org.cynefen.slideshow.utils.VideoImageRes;

final class ApplyImageTask implements Runnable {

    ApplyImageTask(SlideController controller, VideoImageRes image) {
        this.controller = controller;
        this.image = image;
    }

    @Override
    public final void run() {
        // initImageLoader must assign imageLoader, because the load call below reads it right
        // after.
        if(this.controller.imageLoader == null) {
            this.controller.initImageLoader();
        }

        this.controller.imageLoader.loadImage(this.controller.context, this.image, null, !this.controller.previewMode);
    }

    final SlideController controller;
    final VideoImageRes image;
}
