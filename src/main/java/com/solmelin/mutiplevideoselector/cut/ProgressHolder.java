package com.solmelin.mutiplevideoselector.cut;

/**
 * Holds one int read through getProgress: the length of the loaded video, in milliseconds.
 */
public final class ProgressHolder {
    private int progress;

    ProgressHolder(int progress) {
        this.progress = progress;
    }

    public final int getProgress() {
        return this.progress;
    }
}
