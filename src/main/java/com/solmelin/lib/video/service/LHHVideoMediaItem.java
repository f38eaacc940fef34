/*
 * Keeps one library video's size, rotation, frame rate and trim range on top of the base media
 * item, and moves them through a Parcel. writeToParcel appends these fields after the base ones,
 * and the Parcel constructor reads them back in the same order; both CREATOR and getVideoSource
 * rely on that. The frame rate is read from the file only when first asked for, and a thumbnail is
 * a frame of the video shrunk to the asked width.
 */
package com.solmelin.lib.video.service;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.ThumbnailUtils;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.solmelin.lib.media.LHHMediaItemRes;

/**
 * A video of the media library. Times are in milliseconds. A trimmed item keeps only the range
 * trimStart..trimEnd; a trimEnd of -1 keeps everything after trimStart. rotation is the angle the
 * video was recorded at, in degrees.
 */
public class LHHVideoMediaItem extends LHHMediaItemRes {

    /**
     * Android finds a Parcelable's creator through a static field with exactly this name; this one
     * calls the Parcel constructor.
     */
    public static final Parcelable.Creator<LHHVideoMediaItem> CREATOR = new VideoItemCreator();

    private long duration;
    private int width;
    private int height;
    private int rotation;
    private int frameRate;
    private boolean trimmed;
    private long trimStart;
    /**
     * Starts at -1, so an item that was never trimmed keeps the whole video after trimStart.
     */
    private long trimEnd = -1;

    public LHHVideoMediaItem(String id, String path, long date, long duration) {
        super(id, path, date);
        this.duration = duration;
    }

    /**
     * Reads in the exact order writeToParcel writes, base fields first; a new field must be added
     * to both at once, or every later field shifts.
     */
    protected LHHVideoMediaItem(Parcel in) {
        super(in);
        this.duration = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.rotation = in.readInt();
        this.frameRate = in.readInt();
        this.trimmed = in.readByte() != 0;
        this.trimStart = in.readLong();
        this.trimEnd = in.readLong();
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getRotation() {
        return rotation;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Frames per second of the video track, read from the file the first time; 0 when unknown.
     */
    public final int getFrameRate() {
        // A result of 0 is not remembered, so a file without a frame rate key is opened again on
        // each call; a failure to open it is only logged.
        if (frameRate == 0 && path != null) {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(path);
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    // Only the first video track that has a frame rate key counts; audio tracks
                    // and tracks without the key are passed over.
                    if (mime != null && mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Released in finally, so the extractor's native resources are freed even when
                // setDataSource throws.
                extractor.release();
            }
        }
        return frameRate;
    }

    public final boolean isTrimmed() {
        return trimmed;
    }

    public final long getTrimStart() {
        return trimStart;
    }

    public final long getTrimEnd() {
        return trimEnd;
    }

    public final void setCutRange(boolean trimmed, long start, long end) {
        this.trimmed = trimmed;
        this.trimStart = start;
        this.trimEnd = end;
    }

    /**
     * A copy of this item for a cut view to trim, so that this one stays as the library lists it.
     */
    public final LHHVideoMediaItem getVideoSource() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            // Rewinds so the constructor reads what was just written; the parcel is recycled in
            // finally, after the copy has read everything it needs.
            parcel.setDataPosition(0);
            return new LHHVideoMediaItem(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final String queryFilePath(ContentResolver resolver, String id) {
        return queryPath(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    protected final Bitmap decodeThumbnail(String file, int width) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(file, MediaStore.Images.Thumbnails.MINI_KIND);
        // A frame that is already no wider than width is returned as it is and never enlarged.
        if (frame == null || frame.getWidth() <= width) {
            return frame;
        }
        // Keeps the aspect ratio: a 512 by 384 frame asked for at 200 wide becomes 200 by
        // 384*200/512 = 150.
        Bitmap scaled = Bitmap.createScaledBitmap(frame, width, frame.getHeight() * width / frame.getWidth(), true);
        // The frame is recycled only when a new bitmap came back, because recycling the returned
        // one would hand out a dead bitmap.
        if (scaled != frame) {
            frame.recycle();
        }
        return scaled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
        dest.writeInt(frameRate);
        dest.writeByte((byte) (trimmed ? 1 : 0));
        dest.writeLong(trimStart);
        dest.writeLong(trimEnd);
    }
}
