package org.cynefen.slideshow.activity;

/**
 * Export settings that the editors read when they build a save: the start of the saved file's
 * name and the quality handed to the encoder (the param's quality, its key-frame interval).
 */
public final class SlideshowSettings {
    public static String fileNamePrefix = "video";
    public static int videoQuality = 1;

    private SlideshowSettings() {
    }
}
