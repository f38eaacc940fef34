/*
 * Holds the settings for one native processing call and makes them Parcelable, so they can travel
 * in a Parcel and be rebuilt on the other side. The write and read methods handle the fields in
 * one fixed order: input and output names, the cut group, the scale group, the snap group, the r
 * group, then tmpFileName. Any new field has to go in at the same position in both methods, or
 * every field after it is read from the wrong bytes.
 */
package com.solmelin.mediautils.video.jninative;

import android.os.Parcel;
import android.os.Parcelable;

public class ReverseParam implements Parcelable {
    public  String inputFileName;
    public  String outputFileName;

    /**
     * The cut flag and its three values are always written, even when isCut is false, so readers
     * see zeros unless they are set.
     */
    public  boolean isCut = false;
    public  int  startMiSec = 0;
    public  int  endMiSec = 0;
    public  int  totalCutMs = 0;

    public  boolean isScale  = false;
    public  int scaleWidth  = 0;
    public  int scaleHeight = 0;

    /**
     * snapCnt and rCnt default to 1, not 0, in a new instance.
     */
    public boolean snapKeyFrame = false;
    public int	   snapCnt	    = 1;

    public boolean setParamR = false;
    public int	   rCnt		    = 1;
    public String tmpFileName;

    public  ReverseParam()
    {

    }

    /**
     * Reads in exactly the order writeToParcel writes, and each boolean comes back from one byte,
     * where any non-zero value means true.
     */
    protected ReverseParam(Parcel in) {
        inputFileName = in.readString();
        outputFileName = in.readString();
        isCut = in.readByte() != 0;
        startMiSec = in.readInt();
        endMiSec = in.readInt();
        totalCutMs = in.readInt();
        isScale = in.readByte() != 0;
        scaleWidth = in.readInt();
        scaleHeight = in.readInt();
        snapKeyFrame = in.readByte() != 0;
        snapCnt = in.readInt();
        setParamR = in.readByte() != 0;
        rCnt = in.readInt();
        tmpFileName = in.readString();
    }

    /**
     * Android finds this by its exact name, CREATOR, when it rebuilds a ReverseParam from a
     * Parcel.
     */
    public static final Creator<ReverseParam> CREATOR = new Creator<ReverseParam>() {
        @Override
        public ReverseParam createFromParcel(Parcel in) {
            return new ReverseParam(in);
        }

        @Override
        public ReverseParam[] newArray(int size) {
            return new ReverseParam[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inputFileName);
        dest.writeString(outputFileName);
        // Each boolean is stored as a single byte, 1 or 0, to match the != 0 test in the Parcel
        // constructor.
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeInt(startMiSec);
        dest.writeInt(endMiSec);
        dest.writeInt(totalCutMs);
        dest.writeByte((byte) (isScale ? 1 : 0));
        dest.writeInt(scaleWidth);
        dest.writeInt(scaleHeight);
        dest.writeByte((byte) (snapKeyFrame ? 1 : 0));
        dest.writeInt(snapCnt);
        dest.writeByte((byte) (setParamR ? 1 : 0));
        dest.writeInt(rCnt);
        dest.writeString(tmpFileName);
    }
}
