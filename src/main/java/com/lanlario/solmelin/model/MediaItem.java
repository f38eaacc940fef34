package com.lanlario.solmelin.model;

import android.net.Uri;

/**
 * One row of the device's media library as the galleries show it: its uri and file path, its
 * length in milliseconds (0 for a picture) and, once looked up, the uri of its thumbnail.
 */
public class MediaItem {

    private final Uri uri;
    private final String path;
    private final long duration;
    private final boolean video;
    private Uri thumbnailUri;

    public MediaItem(Uri uri, String path, long duration, boolean video) {
        this.uri = uri;
        this.path = path;
        this.duration = duration;
        this.video = video;
    }

    public final Uri getUri() {
        return uri;
    }

    public final String getPath() {
        return path;
    }

    public final long getDuration() {
        return duration;
    }

    public final boolean isVideo() {
        return video;
    }

    public final Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public final void setThumbnailUri(Uri thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }
}
