package com.solmelin.lib.service;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.media.LHHMediaItemRes;

import java.io.File;

/**
 * A picture of the media library, with the folder (bucket) it is in. getMediaType gives the
 * picture's orientation in degrees (MediaStore ORIENTATION), which callers rotate it by.
 */
public class LHHImageMediaItem extends LHHMediaItemRes {

    public static final Parcelable.Creator<LHHImageMediaItem> CREATOR = new ImageItemCreator();

    private String bucketId;
    private String bucketName;
    private int orientation;

    public LHHImageMediaItem(String id, String path, long dateTaken, String bucketId, String bucketName, int orientation) {
        super(id, path, dateTaken);
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.orientation = orientation;
    }

    protected LHHImageMediaItem(Parcel in) {
        super(in);
        this.bucketId = in.readString();
        this.bucketName = in.readString();
        this.orientation = in.readInt();
    }

    public final String getBucketId() {
        return bucketId;
    }

    public final String getBucketName() {
        return bucketName;
    }

    public final int getMediaType() {
        return orientation;
    }

    /**
     * The content uri of the row when the id is numeric, else the file uri of the path.
     */
    public final Uri getUri() {
        if (id != null && id.matches("\\d+")) {
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
        }
        return path != null ? Uri.fromFile(new File(path)) : null;
    }

    @Override
    public final String queryFilePath(ContentResolver resolver, String id) {
        return queryPath(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    protected final Bitmap decodeThumbnail(String file, int width) {
        return BitmapLoader.decodeScaled(file, width);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeInt(orientation);
    }
}
