/*
 * Describes one finger segment from start to end with an angle, sent through a Parcel as start,
 * end and angle in the same order both ways.
 */
package org.cynefen.lib.filter.gpu.magicfinger.model;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 魔法指轨道事件对象
 */
public class Track implements Parcelable {
    /**
     * 轨迹起始点，终止点，角度
     */
    public PointF start;
    public PointF end;
    public float angle;
    public static final Creator<Track> CREATOR = new TrackCreator();

    /**
     * Stores the given PointF references without copying them, so later changes to those points
     * show through; ParticleTrack's deep copy builds new points instead.
     */
    public Track(PointF start, PointF end, float angle) {
        this.start = start;
        this.end = end;
        this.angle = angle;
    }

    protected Track(Parcel in) {
        this.start = in.readParcelable(PointF.class.getClassLoader());
        this.end = in.readParcelable(PointF.class.getClassLoader());
        this.angle = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.start, flags);
        dest.writeParcelable(this.end, flags);
        dest.writeFloat(this.angle);
    }
}
