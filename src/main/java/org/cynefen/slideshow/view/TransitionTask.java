/*
 * Prepares the next frame. In immediate mode it calls prepareFrame(false, false); otherwise, when
 * the loader is idle and images exist, it preloads the current transition's combined image and
 * then loads the next slide image.
 */
package org.cynefen.slideshow.view;

import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.utils.VideoImageRes;

final class TransitionTask implements Runnable {
    TransitionTask(SlideController controller, boolean immediate) {
        this.controller = controller;
        this.immediate = immediate;
    }

    @Override
    public final void run() {
        if(this.immediate) {
            this.controller.prepareFrame(false, false);
        } else if(this.controller.imageLoader != null && !this.controller.imageLoader.isBusy() && this.controller.images != null && this.controller.images.size() > 0) {
            TransRes transition = this.controller.transitionProvider.getCurrent();
            String path;
            boolean fromAssets;
            // Only MUTIPLE_IMAGES_IN_ONE transitions have an image to preload, and their saveType
            // decides whether the path is read from assets.
            if(transition != null && transition.resType == TransRes.ResType.MUTIPLE_IMAGES_IN_ONE) {
                path = transition.getImagePath();
                if(path != null) {
                    fromAssets = transition.saveType == TransRes.ResSaveType.ASSETS;
                    this.controller.imageLoader.loadImageFromPath(this.controller.context, path, fromAssets, null, !this.controller.previewMode);
                }
            }

            // The next image is requested even when the transition had no image to preload, and a
            // null result loads nothing.
            VideoImageRes image = SlideController.nextImage(this.controller, this.controller.transitionProvider);
            if(image != null) {
                this.controller.imageLoader.loadImage(this.controller.context, image, null, !this.controller.previewMode);
            }

        }
    }

    final SlideController controller;
    final boolean immediate;
}
