/*
 * Posted by ListLoadCallback for type 12; stops playback with setPlaying(false, true) on the
 * handler's thread.
 */
package org.cynefen.slideshow.view;

final class PlayStopRunnable implements Runnable {
    final ListLoadCallback wrapper;

    PlayStopRunnable(ListLoadCallback wrapper) {
        super();
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        this.wrapper.owner.setPlaying(false, true);
    }

}
