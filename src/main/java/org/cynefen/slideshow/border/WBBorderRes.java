package org.cynefen.slideshow.border;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A border laid over a picture. An IMAGE border is a picture file whose opaque parts cover the
 * photo; a COLOR border is a frame of one colour that BorderRenderer draws at the photo's size,
 * widthRatio of its shorter side wide.
 */
public class WBBorderRes implements Parcelable {

    public enum BorderType {
        IMAGE, COLOR
    }

    public String name = null;
    public BorderType borderType = BorderType.COLOR;
    public String imagePath = null;
    public int color = 0xFFFFFFFF;
    public float widthRatio = 0.05f;

    public WBBorderRes() {
    }

    public final BorderType getBorderType() {
        return borderType;
    }

    /**
     * A new bitmap decoded from imagePath on each call, so a caller may recycle it; null when the
     * file cannot be read.
     */
    public final Bitmap getBorderBitmap() {
        if (imagePath == null) {
            return null;
        }
        return BitmapFactory.decodeFile(imagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(borderType == null ? -1 : borderType.ordinal());
        dest.writeString(imagePath);
        dest.writeInt(color);
        dest.writeFloat(widthRatio);
    }

    protected WBBorderRes(Parcel in) {
        name = in.readString();
        int type = in.readInt();
        borderType = type < 0 ? null : BorderType.values()[type];
        imagePath = in.readString();
        color = in.readInt();
        widthRatio = in.readFloat();
    }

    public static final Creator<WBBorderRes> CREATOR = new WBBorderResCreator();
}
