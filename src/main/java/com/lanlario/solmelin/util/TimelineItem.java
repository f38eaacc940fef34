package com.lanlario.solmelin.util;

/**
 * One clip on the clip strip's time line: how long it plays and how wide it is drawn.
 */
public final class TimelineItem {
    long duration;
    int width;

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
