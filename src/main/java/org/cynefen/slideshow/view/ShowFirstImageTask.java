/*
 * Shows the opening frame. For a reversed theme with stage type 0 it asks the controller to
 * prepare a frame. Otherwise it loads the first image through the image loader without a callback.
 */
package org.cynefen.slideshow.view;

import org.cynefen.slideshow.utils.VideoImageRes;

final class ShowFirstImageTask implements Runnable {

    ShowFirstImageTask(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if(this.controller.theme != null && this.controller.theme.reverse) {
            // Stage type 0 calls prepareFrame(true, false) instead of loading images.get(0).
            if(this.controller.theme.stageType == 0) {
                this.controller.prepareFrame(true, false);
            } else {
                VideoImageRes firstImage = this.controller.images.get(0);
                // Both load paths read images.get(0), so the list must be non-empty; a null first
                // entry just skips the load.
                if(firstImage != null) {
                    this.controller.imageLoader.loadImage(this.controller.context, firstImage, null, !this.controller.previewMode);
                }
            }
        } else {
            VideoImageRes image = this.controller.images.get(0);
            if(image != null) {
                this.controller.imageLoader.loadImage(this.controller.context, image, null, !this.controller.previewMode);
            }
        }

    }

    final SlideController controller;
}
