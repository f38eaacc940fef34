package com.solmelin.lib.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One picture or video of the device's media library, as the pickers list it and the editors
 * receive it. The id is the MediaStore row id as text; the path may be null until it is looked up
 * through the content resolver. Subclasses write their own fields after these in the parcel.
 */
public abstract class LHHMediaItemRes implements Parcelable {

    protected String id;
    protected String path;
    protected long date;

    /**
     * Kept by loadThumbnail and dropped again by release.
     */
    protected Bitmap thumbnail;

    protected LHHMediaItemRes(String id, String path, long date) {
        this.id = id;
        this.path = path;
        this.date = date;
    }

    protected LHHMediaItemRes(Parcel in) {
        this.id = in.readString();
        this.path = in.readString();
        this.date = in.readLong();
    }

    public final String getId() {
        return id;
    }

    public final String getPath() {
        return path;
    }

    public final long getDate() {
        return date;
    }

    /**
     * The file path of the row with this id, read from MediaStore; null when there is no such row.
     */
    public abstract String queryFilePath(ContentResolver resolver, String id);

    /**
     * The DATA column (the file path) of the row with this id in the MediaStore table; null when
     * there is no such row or the table can't be read.
     */
    protected static String queryPath(ContentResolver resolver, Uri table, String id) {
        Cursor cursor = resolver.query(table, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns._ID + "=?", new String[]{id}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Decodes a thumbnail about width pixels wide; null when the file can't be read.
     */
    public final Bitmap loadThumbnail(Context context, int width) {
        if (thumbnail == null || thumbnail.isRecycled()) {
            String file = path != null ? path : queryFilePath(context.getContentResolver(), id);
            thumbnail = file != null ? decodeThumbnail(file, width) : null;
        }
        return thumbnail;
    }

    protected abstract Bitmap decodeThumbnail(String file, int width);

    /**
     * Recycles the thumbnail this item holds.
     */
    public final void release() {
        if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
        }
        thumbnail = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeLong(date);
    }
}
