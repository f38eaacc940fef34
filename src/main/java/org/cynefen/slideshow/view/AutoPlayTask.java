/*
 * Reloads theme durations, marks the controller PLAYING and starts playback, unless autoplay is on
 * and images exist and the current time falls in a reversed theme's intro or a looping theme's
 * outro, where the first image is shown as a still instead.
 */
package org.cynefen.slideshow.view;

final class AutoPlayTask implements Runnable {
    AutoPlayTask(SlideController controller, boolean autoPlay) {
        this.controller = controller;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void run() {
        // Durations must be loaded before the checks below, which read the intro, outro and total
        // durations.
        SlideController.loadThemeDurations(this.controller);
        // State is PLAYING even on the still paths, where play() is never called.
        this.controller.state = SlideState.PLAYING;
        if(this.autoPlay && this.controller.images != null && this.controller.images.size() > 0) {
            if(this.controller.theme != null && this.controller.theme.reverse) {
                // Example: intro 2000 plus intro transition 500 gives 2500, so any currentTime up
                // to 2500 shows the still.
                int introEnd = this.controller.introDuration + this.controller.introTransDuration;
                if(this.controller.currentTime <= introEnd) {
                    SlideController.showStill(this.controller, this.controller.images.get(0));
                    return;
                }
            }

            // Example: total 10000, outro 1500 and outro transition 500 give 8000, so times after
            // 8000 show the still.
            if(this.controller.theme != null && this.controller.theme.loop && this.controller.currentTime > this.controller.totalDuration - (this.controller.outroDuration + this.controller.outroTransDuration)) {
                SlideController.showStill(this.controller, this.controller.images.get(0));
                return;
            }
        }

        this.controller.play();
    }

    final SlideController controller;
    final boolean autoPlay;
}
