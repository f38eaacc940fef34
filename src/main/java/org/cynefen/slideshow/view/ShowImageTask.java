/*
 * Loads the given image with a BitmapLoadCallback, so finishing the load posts a CacheWaiter
 * through the controller's handler; imageLoader must already exist.
 */
package org.cynefen.slideshow.view;

import org.cynefen.slideshow.utils.VideoImageRes;

final class ShowImageTask implements Runnable {
    ShowImageTask(SlideController controller, VideoImageRes image) {
        this.controller = controller;
        this.image = image;
    }

    @Override
    public final void run() {
        this.controller.imageLoader.loadImage(this.controller.context, this.image, new BitmapLoadCallback(this),
                !this.controller.previewMode);
    }

    final SlideController controller;
    final VideoImageRes image;
}
