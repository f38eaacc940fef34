package org.cynefen.slideshow.view;

import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.utils.VideoImageRes;

/**
 * Tells the preview which transition runs now: that of the picture under the play time.
 */
final class TransitionProvider {
    final SlideController controller;

    TransitionProvider(SlideController controller) {
        this.controller = controller;
    }

    final TransRes getCurrent() {
        VideoImageRes image = controller.currentTrans;
        return image != null ? image.getTransition() : null;
    }
}
