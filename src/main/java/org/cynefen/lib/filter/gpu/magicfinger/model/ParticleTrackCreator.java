/*
 * Rebuilds a ParticleTrack from a Parcel by passing it to ParticleTrack's own constructor, and
 * makes empty typed arrays of the requested length.
 */
package org.cynefen.lib.filter.gpu.magicfinger.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as ParticleTrack.CREATOR through its protected Parcel constructor.
 */
final class ParticleTrackCreator implements Parcelable.Creator<ParticleTrack> {
    ParticleTrackCreator() {
    }

    @Override
    public final ParticleTrack createFromParcel(Parcel source) {
        // The fields are read back in whatever order that constructor reads them.
        return new ParticleTrack(source);
    }

    @Override
    public final ParticleTrack[] newArray(int size) {
        return new ParticleTrack[size];
    }
}
