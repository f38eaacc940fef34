/*
 * Runs the whole conversion on the calling thread and reports its result code to the listener. 0
 * reports success and -1 reports failure. Any other code, such as the -2 returned after
 * cancellation, reports nothing.
 */
package org.cynefen.slideshow.save;

final class ConvertRunnable implements Runnable {
    final VideoConverter converter;

    ConvertRunnable(VideoConverter converter) {
        this.converter = converter;
    }

    public final void run() {
        System.currentTimeMillis();
        int resultCode = this.converter.runConvert();
        System.currentTimeMillis();
        if (resultCode == 0) {
            if (this.converter.listener != null) {
                this.converter.listener.onSuccess();
            }
        } else if (resultCode == -1 && this.converter.listener != null) {
            this.converter.listener.onFailure();
        }
    }
}
