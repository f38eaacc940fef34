/*
 * Reads a video file's width, height, rotation and duration once through MediaMetadataRetriever
 * and keeps them in an immutable value, built only by fromPath.
 */
package com.solmelin.mutimediaselector.cut;

import android.media.MediaMetadataRetriever;

/**
 * What a video file says of itself: its frame size, the rotation it is to be shown at, in degrees,
 * and its length in milliseconds.
 */
public final class VideoInfo {

    private final int width;
    private final int height;
    private final int rotation;
    private final long duration;

    private VideoInfo(int width, int height, int rotation, long duration) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.duration = duration;
    }

    /**
     * Null when the file can't be read or gives no length.
     */
    public static VideoInfo fromPath(String path) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Only the duration is required: a missing duration gives null, while a missing width,
            // height or rotation becomes 0, so a file reporting duration 5000 and no rotation
            // yields rotation 0 and duration 5000.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) {
                return null;
            }
            return new VideoInfo(toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                    toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)),
                    Long.parseLong(duration));
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Releasing in finally frees the retriever on every return path, and a failing release
            // is swallowed so it can't replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int toInt(String value) {
        // A value that is present but not a number throws here, and fromPath then returns null.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public long getDuration() {
        return duration;
    }
}
