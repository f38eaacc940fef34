/*
 * Picks the share action from convertParam.delayMs: 1 or 2 opens the audio-play dialog, and any
 * other value opens the saved video. convertParam must be non-null, which ShareButtonClickListener
 * checks before posting this.
 */
package org.cynefen.slideshow.activity;

final class ShareActionRunnable implements Runnable {
    final ShareButtonClickListener listener;

    ShareActionRunnable(ShareButtonClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        if (listener.activity.convertParam.delayMs == 1 || listener.activity.convertParam.delayMs == 2) {
            listener.activity.showAudioPlayDialog();
        } else {
            listener.activity.openSavedVideo();
        }
    }
}
