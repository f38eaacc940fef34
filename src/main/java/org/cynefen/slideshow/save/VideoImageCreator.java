/*
 * Parcelable creator that rebuilds a VideoImage from a Parcel through its Parcel constructor and
 * allocates typed arrays when unparcelling.
 */
package org.cynefen.slideshow.save;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoImageCreator implements Parcelable.Creator<VideoImage> {
    VideoImageCreator() {
    }

    public final VideoImage createFromParcel(Parcel in) {
        return new VideoImage(in);
    }

    public final VideoImage[] newArray(int size) {
        return new VideoImage[size];
    }
}
