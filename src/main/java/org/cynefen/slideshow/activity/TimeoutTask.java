package org.cynefen.slideshow.activity;

/**
 * Posted by initSave 100 ms after the saving views are shown: starts ConvertService.
 */
final class TimeoutTask implements Runnable {
    final ShareActivity activity;

    TimeoutTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startConvertService();
    }
}
