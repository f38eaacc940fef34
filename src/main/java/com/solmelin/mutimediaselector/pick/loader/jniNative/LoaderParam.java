/*
 * Parameter bag for the native loadIcon call. It holds input, output and temporary file names, an
 * optional cut range in milliseconds, an optional scale size, and the snapKeyFrame, snapCnt,
 * setParamR and rCnt settings, and it can travel through a Parcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, with booleans as single bytes, so adding
 * or reordering a field means changing both.
 */
package com.solmelin.mutimediaselector.pick.loader.jniNative;

import android.os.Parcel;
import android.os.Parcelable;

public class LoaderParam implements Parcelable
{
    public LoaderParam()
    {
    }
    
    // 输入文件名
    public String inputFileName;
    
    // 输出文件名
    public String outputFileName;
    
    // 是否裁剪
    public boolean isCut = false;
    
    // 裁剪开始的时间(毫秒)
    public int startMiSec = 0;
    
    // 裁剪结束的时间(毫秒)
    public int endMiSec = 0;
    
    // 裁剪的总时长(毫秒)
    public int totalCutMs = 0;
    
    // 是否缩放
    public boolean isScale = false;
    
    // 缩放的宽度
    public int scaleWidth = 0;
    
    // 缩放的高度
    public int scaleHeight = 0;

    public boolean snapKeyFrame = false;
    
    public int snapCnt = 1;
    
    public boolean setParamR = false;
    
    public int rCnt = 1;
    
    // 临时文件名
    public String tmpFileName;
    
    /**
     * Protected so Parcel-built instances come through CREATOR; a null string written by
     * writeString reads back as null.
     */
    protected LoaderParam(Parcel in)
    {
        this.inputFileName = in.readString();
        this.outputFileName = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        this.isCut = in.readByte() != 0;
        this.startMiSec = in.readInt();
        this.endMiSec = in.readInt();
        this.totalCutMs = in.readInt();
        this.isScale = in.readByte() != 0;
        this.scaleWidth = in.readInt();
        this.scaleHeight = in.readInt();
        this.snapKeyFrame = in.readByte() != 0;
        this.snapCnt = in.readInt();
        this.setParamR = in.readByte() != 0;
        this.rCnt =  in.readInt();
        this.tmpFileName = in.readString();
    }
    
    @Override
    public int describeContents()
    {
        // No field is a file descriptor, so no content flags are set.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.inputFileName);
        dest.writeString(this.outputFileName);
        dest.writeByte((byte)(this.isCut ? 1 : 0));
        dest.writeInt(this.startMiSec);
        dest.writeInt(this.endMiSec);
        dest.writeInt(this.totalCutMs);
        dest.writeByte((byte)(this.isScale ? 1 : 0));
        dest.writeInt(this.scaleWidth);
        dest.writeInt(this.scaleHeight);
        dest.writeByte((byte)(this.snapKeyFrame ? 1 : 0));
        dest.writeInt(this.snapCnt);
        dest.writeByte((byte)(this.setParamR ? 1 : 0));
        dest.writeInt(this.rCnt);
        dest.writeString(this.tmpFileName);
    }
    
    public static final Parcelable.Creator<LoaderParam> CREATOR = new Parcelable.Creator<LoaderParam>()
    {
        @Override
        public final LoaderParam createFromParcel(Parcel in)
        {
            return new LoaderParam(in);
        }
        
        @Override
        public final LoaderParam[] newArray(int size)
        {
            // Returns an array of nulls of the given size, as Parcelable.Creator needs for typed
            // arrays.
            return new LoaderParam[size];
        }
    };
}
