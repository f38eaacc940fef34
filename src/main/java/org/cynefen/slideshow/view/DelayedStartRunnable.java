package org.cynefen.slideshow.view;

final class DelayedStartRunnable implements Runnable {
    final SlideController controller;

    DelayedStartRunnable(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Retry later while the controller is busy
        if (controller.isBusy) {
            // Only one retry is made, 50 ms later, and that retry does not check isBusy again.
            controller.handler.postDelayed(new DelayedStartRetryRunnable(
                    this), 50L);
            return;
        }

        // markBusy runs before processFrames, which gets a new thread each time.
        SlideController.markBusy(controller);
        new Thread(new ControllerRunnable(controller)).start();
    }
}
