/*
 * Posted by ListLoadCallback for type 10; starts playback with setPlaying(true, true) on the
 * handler's thread.
 */
package org.cynefen.slideshow.view;

final class PlayStartRunnable implements Runnable {
    final ListLoadCallback wrapper;

    PlayStartRunnable(ListLoadCallback callback) {
        super();
        this.wrapper = callback;
    }

    @Override
    public final void run() {
        wrapper.owner.setPlaying(true, true);
    }
}
