/*
 * Queries MediaStore's external video table and groups the rows into per-folder lists for a
 * VideoLoadResult. The sort makes the database return videos newest first. Two LinkedHashMaps
 * keyed by bucket id keep the order in which each folder first appears, so the folder order, the
 * names and the order inside each list all follow from that one sort.
 */
package com.solmelin.lib.video.service;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The videos of the device's media library (MediaStore), by folder: one list per bucket, its
 * videos newest first, the bucket with the newest video first.
 */
public class VideoMediaQuery {

    /**
     * Column order matters: queryVideos reads the cursor by index, so 0 is the id, 2 and 3 are the
     * two dates, and 7 and 8 are the bucket id and name.
     */
    static final String[] PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME
    };

    public VideoMediaQuery() {
    }

    /**
     * Reads the library on the calling thread; null when it holds no video or can't be read.
     */
    public static VideoLoadResult queryVideos(Context context) {
        // DATE_TAKEN is in milliseconds and DATE_MODIFIED in seconds, so the sort multiplies the
        // latter by 1000 to compare both on one scale; this is the same date the loop builds for
        // each item.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, "CASE WHEN " + MediaStore.Video.Media.DATE_TAKEN + " <> 0 THEN "
                        + MediaStore.Video.Media.DATE_TAKEN + " ELSE " + MediaStore.Video.Media.DATE_MODIFIED
                        + " * 1000 END DESC");
        if (cursor == null) {
            return null;
        }
        Map<String, List<LHHVideoMediaItem>> buckets = new LinkedHashMap<String, List<LHHVideoMediaItem>>();
        Map<String, String> names = new LinkedHashMap<String, String>();
        try {
            while (cursor.moveToNext()) {
                long date = cursor.getLong(2);
                if (date == 0) {
                    // videos without a taken time are dated by their file
                    date = cursor.getLong(3) * 1000;
                }
                LHHVideoMediaItem item = new LHHVideoMediaItem(cursor.getString(0), cursor.getString(1),
                        date, cursor.getLong(4));
                item.setWidth(cursor.getInt(5));
                item.setHeight(cursor.getInt(6));
                String bucketId = cursor.getString(7);
                List<LHHVideoMediaItem> bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ArrayList<LHHVideoMediaItem>();
                    buckets.put(bucketId, bucket);
                    // A folder's name is taken from its first row only, so both maps gain a key at
                    // the same moment and stay aligned by position.
                    names.put(bucketId, cursor.getString(8));
                }
                bucket.add(item);
            }
        } finally {
            cursor.close();
        }
        if (buckets.isEmpty()) {
            return null;
        }
        return new VideoLoadResult(new ArrayList<List<LHHVideoMediaItem>>(buckets.values()),
                new ArrayList<String>(names.values()));
    }
}
