package com.solmelin.mutimediaselector.pick.loader.jniNative;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Being Parcelable lets these parameters travel in a Bundle or Intent.
 */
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
     * Fields must be read in exactly the order writeToParcel writes them. Each boolean is one
     * byte, and 0 means false.
     */
    protected LoaderParam(Parcel paramParcel)
    {
        this.inputFileName = paramParcel.readString();
        this.outputFileName = paramParcel.readString();
        this.isCut = paramParcel.readByte() != 0;
        this.startMiSec = paramParcel.readInt();
        this.endMiSec = paramParcel.readInt();
        this.totalCutMs = paramParcel.readInt();
        this.isScale = paramParcel.readByte() != 0;
        this.scaleWidth = paramParcel.readInt();
        this.scaleHeight = paramParcel.readInt();
        this.snapKeyFrame = (boolean)(paramParcel.readByte() != 0);
        this.snapCnt = paramParcel.readInt();
        this.setParamR = (boolean)(paramParcel.readByte() != 0);
        this.rCnt =  paramParcel.readInt();
        this.tmpFileName = paramParcel.readString();
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Any field added here must also be read at the same position in the Parcel constructor, or
     * every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        paramParcel.writeString(this.inputFileName);
        paramParcel.writeString(this.outputFileName);
        paramParcel.writeByte((byte)(this.isCut ? 1 : 0));
        paramParcel.writeInt(this.startMiSec);
        paramParcel.writeInt(this.endMiSec);
        paramParcel.writeInt(this.totalCutMs);
        paramParcel.writeByte((byte)(this.isScale ? 1 : 0));
        paramParcel.writeInt(this.scaleWidth);
        paramParcel.writeInt(this.scaleHeight);
        paramParcel.writeByte((byte)(this.snapKeyFrame ? 1 : 0));
        paramParcel.writeInt(this.snapCnt);
        paramParcel.writeByte((byte)(this.setParamR ? 1 : 0));
        paramParcel.writeInt(this.rCnt);
        paramParcel.writeString(this.tmpFileName);
    }
    
    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LoaderParam> CREATOR = new Parcelable.Creator<LoaderParam>()
    {
        @Override
        public final LoaderParam createFromParcel(Parcel paramParcel)
        {
            return new LoaderParam(paramParcel);
        }
        
        @Override
        public final LoaderParam[] newArray(int size)
        {
            return new LoaderParam[size];
        }
    };
}
