package com.lanlario.solmelin.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanlario.solmelin.model.MediaItem;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's media as the pickers and editors use it: rows of MediaStore become MediaItems,
 * MediaItems become the parcelable items the editors take, and frames of a video become the
 * thumbnails the clip strips show.
 */
public final class MediaItemUtils {

    private MediaItemUtils() {
    }

    /**
     * Every video of the device's library, newest first.
     */
    public static List<MediaItem> queryVideos(Context context) {
        List<MediaItem> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                videos.add(new MediaItem(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id),
                        path, duration, true));
            }
        } finally {
            cursor.close();
        }
        return videos;
    }

    /**
     * The item a content or file uri names, e.g. what the camera returns. A content uri is looked up
     * in its provider; a file uri, or a row without a length, has its length read from the file.
     * Only an image type makes it a picture.
     */
    public static MediaItem createMediaItem(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String path = null;
        long duration = 0;
        String type = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            type = resolver.getType(uri);
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        path = readString(cursor, MediaStore.MediaColumns.DATA);
                        String length = readString(cursor, MediaStore.Video.VideoColumns.DURATION);
                        duration = length != null ? Long.parseLong(length) : 0;
                        String mime = readString(cursor, MediaStore.MediaColumns.MIME_TYPE);
                        if (mime != null) {
                            type = mime;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        boolean video = type == null || !type.startsWith("image/");
        if (video && duration <= 0 && path != null) {
            duration = readDuration(path);
        }
        return new MediaItem(uri, path, duration, video);
    }

    /**
     * The editors' item for a picked MediaItem: a video or a picture, as the item is.
     */
    public static LHHMediaItemRes finishMediaItem(Context context, MediaItem mediaItem) {
        return mediaItem.isVideo() ? createVideoRes(context, mediaItem) : createImageRes(context, mediaItem);
    }

    /**
     * The video item for a MediaItem; null when it has no file.
     */
    public static LHHMediaItemRes createVideoRes(Context context, MediaItem mediaItem) {
        String path = mediaItem.getPath();
        if (path == null) {
            return null;
        }
        return new LHHVideoMediaItem(idOf(mediaItem), path, new File(path).lastModified(), mediaItem.getDuration());
    }

    /**
     * The picture item for a MediaItem; null when it has no file.
     */
    public static LHHMediaItemRes createImageRes(Context context, MediaItem mediaItem) {
        String path = mediaItem.getPath();
        if (path == null) {
            return null;
        }
        return new LHHImageMediaItem(idOf(mediaItem), path, new File(path).lastModified(), null, null, 0);
    }

    /**
     * Readies picked items for an editor: each video gets its width, height and rotation (and its
     * length when the library had none) from the file. Called off the main thread.
     */
    public static void processMediaList(List list) {
        if (list == null) {
            return;
        }
        for (Object item : list) {
            if (item instanceof LHHVideoMediaItem) {
                LHHVideoMediaItem video = (LHHVideoMediaItem) item;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(video.getPath());
                    video.setWidth(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                    video.setHeight(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                    video.setRotation(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
                    if (video.getDuration() <= 0) {
                        video.setDuration(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    release(retriever);
                }
            }
        }
    }

    /**
     * The file uri of the system's thumbnail of the video at path; null when there is none.
     */
    public static Uri findThumbnailUri(Context context, String path) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?", new String[]{path}, null);
        if (cursor == null) {
            return null;
        }
        long id;
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            id = cursor.getLong(0);
        } finally {
            cursor.close();
        }
        Cursor thumbnails = resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Thumbnails.DATA}, MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                new String[]{String.valueOf(id)}, null);
        if (thumbnails == null) {
            return null;
        }
        try {
            return thumbnails.moveToFirst() && thumbnails.getString(0) != null
                    ? Uri.fromFile(new File(thumbnails.getString(0))) : null;
        } finally {
            thumbnails.close();
        }
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 125000 gives "02:05".
     */
    public static String formatDuration(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 1000 / 60, ms / 1000 % 60);
    }

    /**
     * Three frames of the video spread over start to end ms, each scaled to width by height; null
     * when none can be read.
     */
    public static Bitmap[] getFrames(String path, long duration, int start, int end, int width, int height) {
        return readFrames(path, start, end, 3, width, height);
    }

    /**
     * The six frames a cut bar strip shows, spread over start to end ms of the video.
     */
    public static Bitmap[] extractFrames(String path, int start, int end, int width, int height) {
        return readFrames(path, start, end, 6, width, height);
    }

    /**
     * The frames side by side in one width by height bitmap; null frames leave their slot empty.
     */
    public static Bitmap combineFrames(Bitmap[] frames, int width, int height) {
        Bitmap strip = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (frames == null || frames.length == 0) {
            return strip;
        }
        Canvas canvas = new Canvas(strip);
        int slot = width / frames.length;
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] != null && !frames[i].isRecycled()) {
                canvas.drawBitmap(frames[i], null, new Rect(i * slot, 0, (i + 1) * slot, height), null);
            }
        }
        return strip;
    }

    /**
     * The frame of the video at timeMs, scaled to width by height; null when it can't be read.
     */
    public static Bitmap getVideoFrame(String path, int timeMs, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return scale(retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC), width, height);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            release(retriever);
        }
    }

    private static Bitmap[] readFrames(String path, int start, int end, int count, int width, int height) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap[] frames = new Bitmap[count];
            boolean any = false;
            for (int i = 0; i < count; i++) {
                long time = start + (long) (end - start) * i / count;
                frames[i] = scale(retriever.getFrameAtTime(time * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC),
                        width, height);
                any |= frames[i] != null;
            }
            return any ? frames : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            release(retriever);
        }
    }

    private static Bitmap scale(Bitmap frame, int width, int height) {
        if (frame == null || (frame.getWidth() == width && frame.getHeight() == height)) {
            return frame;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
        if (scaled != frame) {
            frame.recycle();
        }
        return scaled;
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    private static String idOf(MediaItem mediaItem) {
        Uri uri = mediaItem.getUri();
        String last = uri != null ? uri.getLastPathSegment() : null;
        return last != null && last.matches("\\d+") ? last : mediaItem.getPath();
    }

    private static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }

    private static int parse(String value) {
        try {
            return value != null ? Integer.parseInt(value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
