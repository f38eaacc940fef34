package com.solmelin.videoeditor.clips;

/**
 * How the editor plays: IDLE before anything plays, PAUSED while stopped at a position, SEQUENCE
 * through all clips in order, SINGLE one clip on its own.
 */
public final class PlayMode {
    public static final int IDLE = 0;
    public static final int PAUSED = 1;
    public static final int SEQUENCE = 2;
    public static final int SINGLE = 3;

    private PlayMode() {
    }
}
