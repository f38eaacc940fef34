/*
 * Turns a Parcel back into a Track through Track's constructor, and makes empty Track arrays of
 * the requested length.
 */
package org.cynefen.lib.filter.gpu.magicfinger.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as Track.CREATOR through its protected Parcel constructor.
 */
final class TrackCreator implements Parcelable.Creator<Track> {
    TrackCreator() {
    }

    @Override
    public final Track createFromParcel(Parcel source) {
        // Track's constructor decides how the Parcel's fields are read.
        return new Track(source);
    }

    @Override
    public final Track[] newArray(int size) {
        return new Track[size];
    }
}
