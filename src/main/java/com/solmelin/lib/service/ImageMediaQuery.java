package com.solmelin.lib.service;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pictures of the device's media library (MediaStore), by folder: one list per bucket, its
 * pictures newest first, the bucket with the newest picture first.
 */
public class ImageMediaQuery {

    static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.ORIENTATION
    };

    public ImageMediaQuery() {
    }

    /**
     * Null when the library holds no picture or can't be read.
     */
    public List<List<LHHImageMediaItem>> queryBuckets(Context context) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, "CASE WHEN " + MediaStore.Images.Media.DATE_TAKEN + " <> 0 THEN "
                        + MediaStore.Images.Media.DATE_TAKEN + " ELSE " + MediaStore.Images.Media.DATE_MODIFIED
                        + " * 1000 END DESC");
        if (cursor == null) {
            return null;
        }
        Map<String, List<LHHImageMediaItem>> buckets = new LinkedHashMap<String, List<LHHImageMediaItem>>();
        try {
            while (cursor.moveToNext()) {
                long date = cursor.getLong(2);
                if (date == 0) {
                    // pictures without a taken time are dated by their file
                    date = cursor.getLong(3) * 1000;
                }
                String bucketId = cursor.getString(4);
                LHHImageMediaItem item = new LHHImageMediaItem(cursor.getString(0), cursor.getString(1),
                        date, bucketId, cursor.getString(5), cursor.getInt(6));
                List<LHHImageMediaItem> bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ArrayList<LHHImageMediaItem>();
                    buckets.put(bucketId, bucket);
                }
                bucket.add(item);
            }
        } finally {
            cursor.close();
        }
        return buckets.isEmpty() ? null : new ArrayList<List<LHHImageMediaItem>>(buckets.values());
    }
}
