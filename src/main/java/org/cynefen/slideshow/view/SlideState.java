package org.cynefen.slideshow.view;

/**
 * What the slideshow preview is doing: playing, moved to a position by the user, or stopped.
 */
public final class SlideState {
    public static final int STOPPED = 0;
    public static final int PLAYING = 1;
    public static final int SEEKING = 2;

    private SlideState() {
    }
}
