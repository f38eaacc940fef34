/*
 * Holds one clip of a video edit, with its trim times, size, rotation and flips, crop and
 * animation rectangles, effects and cached-data keys. computeDuration derives the clip's length
 * from its type, trim and transition. getDataPath, getIconPath and getBlurKey build file paths
 * under the hidden folder from the fields that change the cached pixels, so clips that differ in
 * those fields get different paths. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. Fields outside that list, such as volume, crop, animation and effects,
 * are not carried across a Parcel and come back at their defaults.
 */
package com.solmelin.videoeditor.resouce;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import java.io.File;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.activity.StoragePaths;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.utils.VideoImageRes;

/**
 * 视频编辑表示Input的资源model 图或视频
 */
public class InputRes extends VideoImageRes implements Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<InputRes> CREATOR = new InputResCreator();

    public String path;
    public int type;
    public String extraInfo;
    public long startTime;
    /**
     * Both constructors default this to -1. For type 0, computeDuration subtracts startTime from
     * it.
     */
    public long endTime;
    public long windowTime;
    public float speed;
    /** The volume of a video clip's own sound in the saved mix (1 = as recorded). */ public float volume = 1.0f;
    public int width;
    public int height;
    public int orientation;
    public int rotation;
    public boolean flipHorizontal;
    public boolean flipVertical;
    /**
     * Holds the last result of computeDuration, which overwrites it. copy and the Parcel carry it
     * unchanged.
     */
    public int duration;
    public LHHVideoMediaItem mediaItem;
    public Object tag;
    public boolean selected;
    public boolean edited;
    /**
     * Both constructors set this to -1 until a position is assigned.
     */
    public int index;
    public boolean pinnedFirst;
    public boolean pinnedLast;
    /** Added to the picture's own duration, e.g. to hold the last frame. */
    public int extendDuration;
    public float x;
    public float y;
    public float z;
    public RectF cropRect;
    public Matrix displayMatrix;
    public RectF startRect;
    public RectF endRect;
    /** Where a picture's drift ends; it starts at translation. */ public PointF endPosition;
    public int animType;
    public float animStart;
    public float animEnd;
    public List<Object> overlayList;
    /** An effect blended into the clip's picture; its name goes into the cache key. */
    public SpecialEffectRes blendRes;
    /** The decode sample size of the clip's picture (1 = full size). */
    public int sampleSize = 1;
    public Object extraData;
    /** The cache key the clip's thumbnail is kept under, once loaded. */
    public String label;

    /**
     * Defaults are endTime -1, speed 1 and index -1. Every other field is zero, false or null,
     * apart from the declared initial values of volume and sampleSize.
     */
    public InputRes() {
        this.path = null;
        this.type = 0;
        this.extraInfo = null;
        this.startTime = 0;
        this.endTime = -1;
        this.windowTime = 0;
        this.speed = 1.0f;
        this.width = 0;
        this.height = 0;
        this.orientation = 0;
        this.rotation = 0;
        this.flipHorizontal = false;
        this.flipVertical = false;
        this.duration = 0;
        this.selected = false;
        this.edited = false;
        this.index = -1;
    }

    /**
     * Returns the inherited transition. copy shares this object rather than cloning it.
     */
    public final TransRes getTransRes() {
        return transition;
    }

    /**
     * Every field is first reset to the no-arg defaults, and then the fields are read in exactly
     * the order writeToParcel writes them. super(in) comes first because writeToParcel writes the
     * superclass data before these fields.
     */
    protected InputRes(Parcel in) {
        super(in);
        this.path = null;
        this.type = 0;
        this.extraInfo = null;
        this.startTime = 0;
        this.endTime = -1;
        this.windowTime = 0;
        this.speed = 1.0f;
        this.width = 0;
        this.height = 0;
        this.orientation = 0;
        this.rotation = 0;
        this.flipHorizontal = false;
        this.flipVertical = false;
        this.duration = 0;
        this.selected = false;
        this.edited = false;
        this.index = -1;
        this.path = in.readString();
        this.type = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.orientation = in.readInt();
        this.windowTime = in.readLong();
        this.rotation = in.readInt();
        this.flipHorizontal = in.readByte() != 0;
        this.flipVertical = in.readByte() != 0;
        this.duration = in.readInt();
        this.speed = in.readFloat();
        // The item's class loader is passed so that the Parcel can instantiate that Parcelable
        // type.
        this.mediaItem = in.readParcelable(LHHVideoMediaItem.class.getClassLoader());
        this.selected = in.readByte() != 0;
        this.edited = in.readByte() != 0;
        this.index = in.readInt();
    }

    /**
     * Returns zero when there is no transition, or when it is the trans_none resource, and
     * otherwise the transition's duration. Transitions built by ThemeLoader use nameResId -1, so
     * their duration always counts here.
     */
    @Override
    public final int getTransitionDuration() {
        if (transition == null || transition.nameResId == R.string.trans_none) {
            return 0;
        }
        return transition.duration;
    }

    /**
     * Clips of type 0 use their trimmed span, and other types use durationMs plus
     * extendDuration. The transition length is added to both. Example: startTime 1000, endTime
     * 4000 and a 500 transition give 3500.
     */
    public final int computeDuration() {
        // Starting from zero stops an earlier result from being added to the new one.
        duration = 0;
        if (type == 0) {
            // The long span is narrowed to int. For example, startTime 1000 and endTime 4000 give
            // 3000.
            duration = (int) (duration + (endTime - startTime));
        } else {
            // durationMs and backgroundColor come from the superclass.
            duration = (duration + durationMs) + extendDuration;
        }
        duration += getTransitionDuration();
        return duration;
    }

    /**
     * For type 2, the icon key also carries the background colour in lowercase hex. For example,
     * resId 7 with colour 0xFF00FF00 gives .../7cff00ff00_icon.data. Every other type uses only
     * resId.
     */
    public final String getIconPath() {
        String fileNameIcon = "_icon.data";
        return type == 2 ? StoragePaths.hiddenFolderPath + File.separator + resId + "c" + String
                .format("%x", new Object[]{Integer.valueOf(backgroundColor)}) + fileNameIcon : StoragePaths.hiddenFolderPath
                + File.separator + resId + fileNameIcon;
    }

    public static String getSavePath() {
        return null;
    }

    /**
     * Returns the base key, with no geometry part and no filter suffix.
     */
    public final String getDataPath() {
        return getDataPath(false, false);
    }

    /**
     * Makes a shallow copy: cropRect, displayMatrix, the rectangles, overlayList, mediaItem,
     * transition and the effect objects are shared, so changing one in place affects both clips.
     * extraInfo, pinnedFirst, pinnedLast, endPosition and label are not copied and keep the no-arg
     * defaults.
     */
    public final InputRes copy() {
        InputRes newRes = new InputRes();
        newRes.path = this.path;
        newRes.type = this.type;
        newRes.startTime = this.startTime;
        newRes.endTime = this.endTime;
        newRes.windowTime = this.windowTime;
        newRes.speed = this.speed;
        newRes.volume = this.volume;
        newRes.width = this.width;
        newRes.height = this.height;
        newRes.orientation = this.orientation;
        newRes.rotation = this.rotation;
        newRes.flipHorizontal = this.flipHorizontal;
        newRes.flipVertical = this.flipVertical;
        newRes.duration = this.duration;
        newRes.mediaItem = this.mediaItem;
        newRes.x = this.x;
        newRes.y = this.y;
        newRes.blurDefault = this.blurDefault;
        newRes.backgroundColor = this.backgroundColor;
        newRes.durationMs = this.durationMs;
        newRes.extendDuration = this.extendDuration;
        newRes.transition = this.transition;
        newRes.cropRect = this.cropRect;
        newRes.displayMatrix = this.displayMatrix;
        newRes.startRect = this.startRect;
        newRes.endRect = this.endRect;
        newRes.animType = this.animType;
        newRes.animStart = this.animStart;
        newRes.animEnd = this.animEnd;
        newRes.overlayList = this.overlayList;
        newRes.filterRes = this.filterRes;
        newRes.blendRes = this.blendRes;
        newRes.tag = this.tag;
        newRes.index = this.index;
        newRes.selected = this.selected;
        newRes.edited = this.edited;
        newRes.z = this.z;
        newRes.sampleSize = this.sampleSize;
        newRes.blurDefault = this.blurDefault;
        newRes.mode = this.mode;
        newRes.backgroundColor = this.backgroundColor;
        newRes.extraData = this.extraData;
        return newRes;
    }

    /**
     * 根据类型、时间、缩放、旋转、翻转、背景和滤镜拼出缓存数据文件路径
     */
    public final String getDataPath(boolean isAfterScale, boolean isUseCacheData) {
        // The key is hiddenFolder/resId followed by suffixes. For example, type 0 with resId 5,
        // startTime 2000, no blend effect, isAfterScale true, sampleSize 2, rotation 90, no flips
        // and blurDefault true gives .../5_s2000_f2_r90_b.data.
        String key = StoragePaths.hiddenFolderPath + File.separator;
        key += resId;
        if (type == 0) {
            key += "_s" + startTime;
        }
        // Type 2 paths depend only on the colour, so the blend, geometry and filter suffixes are
        // skipped.
        if (type == 2) {
            key += "_c" + String.format("%x",
                    new Object[]{Integer.valueOf(backgroundColor)});
        } else {
            if (blendRes != null) {
                key += "_B" + blendRes.getName();
            }
            // The geometry part is added only when isAfterScale is set and some transform differs
            // from identity. An untransformed clip therefore gets the same key whichever flag is
            // passed.
            if (isAfterScale && (sampleSize > 1 || rotation != 0 || flipVertical || flipHorizontal)) {
                key += "_f" + sampleSize;
                key += "_r" + rotation;
                if (flipHorizontal) {
                    key += "_fh";
                }
                if (flipVertical) {
                    key += "_fv";
                }
                // A blurred background adds a bare _b, while a colour background adds _b followed
                // by the colour hex, which keeps the two kinds of background apart.
                if (blurDefault) {
                    key += "_b";
                } else {
                    key += "_b" + String.format("%x", new Object[]{Integer.valueOf(backgroundColor)});
                }
            }
            // The filter suffix is added only for cache lookups, and never for NOFILTER.
            if (isUseCacheData && filterRes != null && filterRes.getFilterType() != GPUFilterType.NOFILTER) {
                key += "_" + filterRes.getFilterType();
            }
        }
        return key + ".data";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.path);
        out.writeInt(this.type);
        out.writeLong(this.startTime);
        out.writeLong(this.endTime);
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeInt(this.orientation);
        out.writeLong(this.windowTime);
        out.writeInt(this.rotation);
        out.writeByte((byte) (this.flipHorizontal ? 1 : 0));
        out.writeByte((byte) (this.flipVertical ? 1 : 0));
        out.writeInt(this.duration);
        out.writeFloat(this.speed);
        out.writeParcelable(this.mediaItem, flags);
        out.writeByte((byte) (this.selected ? 1 : 0));
        out.writeByte((byte) (this.edited ? 1 : 0));
        out.writeInt(this.index);
    }

    /**
     * The cache key of the clip's blurred picture, next to its filtered data.
     */
    public final String getBlurKey() {
        // Passing both flags makes the key include the geometry and filter parts. The _blur suffix
        // comes after .data.
        return getDataPath(true, true) + "_blur";
    }
}
