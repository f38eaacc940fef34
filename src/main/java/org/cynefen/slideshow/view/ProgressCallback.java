/*
 * On a successful load, schedules a DelayedPlayTask that carries shouldPlay 10 ms later; errors
 * schedule nothing, so playback is not resumed.
 */
package org.cynefen.slideshow.view;

import org.cynefen.slideshow.utils.ThemeLoadListener;

final class ProgressCallback implements ThemeLoadListener {
    ProgressCallback(SlideController controller, boolean shouldPlay) {
        this.controller = controller;
        this.shouldPlay = shouldPlay;
    }

    @Override
    public final void onSuccess() {
        this.controller.handler.postDelayed(new DelayedPlayTask(this), 10L);
    }

    @Override
    public final void onError() {
    }

    final SlideController controller;
    final boolean shouldPlay;
}
