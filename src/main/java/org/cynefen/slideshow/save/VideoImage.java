/*
 * Parcelable description of a timed overlay image: its position, size, start and end times, and a
 * name.
 */
package org.cynefen.slideshow.save;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class VideoImage implements Parcelable
{
    public int x = 0;
    public int y = 0;
    public float startTime = -1;
    public float endTime = -1;
    public int width = 0;
    public int height = 0;
    /**
     * Not written to the Parcel, so a copy read back has a null bitmap.
     */
    public Bitmap bitmap = null;
    public String stickerName;

    public VideoImage()
    {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, x, y, start, end, width,
     * height. Changing one order without the other shifts every later value.
     */
    protected VideoImage(Parcel in)
    {
        stickerName = in.readString();
        x = in.readInt();
        y = in.readInt();
        startTime = in.readFloat();
        endTime = in.readFloat();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(stickerName);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeFloat(startTime);
        dest.writeFloat(endTime);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoImage> CREATOR = new VideoImageCreator();

    @Override
    public String toString()
    {
        // Name "star" at 10,20, size 64x64, from 1.0 to 3.5 gives "Sticker:star ST:1.0 ET:3.5 x:10
        // y:20 w:64 h:64".
        return "Sticker:" + stickerName
                + " ST:" + startTime
                + " ET:" + endTime
                + " x:" + x
                + " y:" + y
                + " w:" + width
                + " h:" + height;
    }
}
