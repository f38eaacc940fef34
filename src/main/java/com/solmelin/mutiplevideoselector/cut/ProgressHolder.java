package com.solmelin.mutiplevideoselector.cut;

/**
 * Holds one int read through getProgress. Nothing in this class assigns it, so it stays 0.
 */
public final class ProgressHolder {
    private int progress;

    public final int getProgress() {
        return this.progress;
    }
}
