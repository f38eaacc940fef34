package com.solmelin.libmusic.utils;

/**
 * Local file names for downloads and bundled files.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * The last path segment of a URL or path, without its query: "http://h/a/b.mp3?x=1" gives "b.mp3".
     */
    public static String getFileNameFromUrl(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
