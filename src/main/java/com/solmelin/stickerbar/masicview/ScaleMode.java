package com.solmelin.stickerbar.masicview;

/**
 * How SgImageView fits its picture into the view.
 */
public final class ScaleMode {

    /**
     * At its own size, centred.
     */
    public static final int CENTER = 0;

    /**
     * Scaled to fit inside the view, centred.
     */
    public static final int FIT_CENTER = 1;

    /**
     * Scaled to fill the view, centred, cut at the edges.
     */
    public static final int CENTER_CROP = 2;

    private ScaleMode() {
    }
}
