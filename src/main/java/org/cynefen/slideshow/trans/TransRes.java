package org.cynefen.slideshow.trans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.InputStream;

/**
 * One transition between two clips: what it is (name, type, where its icon and image are), how
 * long it runs, and how the incoming picture is zoomed and moved while it runs (start and end
 * scale and offset; the next* set is the theme's second layer). A group entry of the picker
 * stands for the transitions of one group and is never applied to a clip.
 */
public class TransRes implements Parcelable {

    public static final Parcelable.Creator<TransRes> CREATOR = new TransResCreator();

    public enum ResType {
        SHADER, FILTER, THEME_TRANS, MUTIPLE_IMAGES_IN_ONE, GROUP
    }

    public enum ResSaveType {
        ASSETS, ONLINE
    }

    public String name = null;
    /** The string resource of the name; -1 for transitions that come from a theme. */
    public int nameResId = -1;
    /** Length in milliseconds. */
    public int duration = 1000;
    public ResType resType = ResType.SHADER;
    public ResSaveType saveType = ResSaveType.ASSETS;
    public String groupName = null;
    public String iconPath = null;
    public String assetPath = null;
    public String localPath = null;
    public boolean downloaded = false;
    public String texturePath = null;
    public int fps = 30;
    public int overlayMode = 0;
    public int effectId = -1;
    /** The theme layer this transition belongs to; below 0 for none. */
    public int layerIndex = -1;
    public Object effectItem = null;
    public Object extraData = null;

    /** The zoom runs only while this is set. */
    public boolean animEnabled = false;
    /** Set when the zoom follows the clips' own start and end (MatrixSettleCallback). */
    public boolean useDefault = false;
    public float startScale = 1.0f;
    public float endScale = 1.0f;
    public PointF startPoint = new PointF(0.0f, 0.0f);
    public PointF endPoint = new PointF(0.0f, 0.0f);
    public boolean nextAnimEnabled = false;
    public float nextStartScale = 1.0f;
    public float nextEndScale = 1.0f;
    public PointF nextStartOffset = new PointF(0.0f, 0.0f);
    public PointF nextEndOffset = new PointF(0.0f, 0.0f);

    public TransRes() {
    }

    public final boolean isGroup() {
        return resType == ResType.GROUP;
    }

    public final String getGroupName() {
        return groupName;
    }

    /**
     * The transition's own image: the asset path for ASSETS, the downloaded file for ONLINE
     * (null until it is downloaded).
     */
    public final String getImagePath() {
        if (saveType == ResSaveType.ASSETS) {
            return assetPath;
        }
        return downloaded ? localPath : null;
    }

    /**
     * Decodes the icon from the assets (ASSETS) or from its file; null when there is none or it
     * cannot be read.
     */
    public final Bitmap getIconBitmap(Context context) {
        if (iconPath == null) {
            return null;
        }
        try {
            if (saveType == ResSaveType.ASSETS) {
                InputStream in = context.getAssets().open(iconPath);
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
            return BitmapFactory.decodeFile(iconPath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A copy with its own points, so editing one clip's transition leaves the others alone.
     */
    public final TransRes copy() {
        TransRes res = new TransRes();
        res.name = name;
        res.nameResId = nameResId;
        res.duration = duration;
        res.resType = resType;
        res.saveType = saveType;
        res.groupName = groupName;
        res.iconPath = iconPath;
        res.assetPath = assetPath;
        res.localPath = localPath;
        res.downloaded = downloaded;
        res.texturePath = texturePath;
        res.fps = fps;
        res.overlayMode = overlayMode;
        res.effectId = effectId;
        res.layerIndex = layerIndex;
        res.effectItem = effectItem;
        res.extraData = extraData;
        res.animEnabled = animEnabled;
        res.useDefault = useDefault;
        res.startScale = startScale;
        res.endScale = endScale;
        res.startPoint = copyOf(startPoint);
        res.endPoint = copyOf(endPoint);
        res.nextAnimEnabled = nextAnimEnabled;
        res.nextStartScale = nextStartScale;
        res.nextEndScale = nextEndScale;
        res.nextStartOffset = copyOf(nextStartOffset);
        res.nextEndOffset = copyOf(nextEndOffset);
        return res;
    }

    private static PointF copyOf(PointF p) {
        return p == null ? null : new PointF(p.x, p.y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The theme objects (effectItem, extraData) are not written; the constructor below reads in
     * this order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(nameResId);
        out.writeInt(duration);
        out.writeInt(resType.ordinal());
        out.writeInt(saveType.ordinal());
        out.writeString(groupName);
        out.writeString(iconPath);
        out.writeString(assetPath);
        out.writeString(localPath);
        out.writeInt(downloaded ? 1 : 0);
        out.writeString(texturePath);
        out.writeInt(fps);
        out.writeInt(overlayMode);
        out.writeInt(effectId);
        out.writeInt(layerIndex);
        out.writeInt(animEnabled ? 1 : 0);
        out.writeInt(useDefault ? 1 : 0);
        out.writeFloat(startScale);
        out.writeFloat(endScale);
        out.writeParcelable(startPoint, flags);
        out.writeParcelable(endPoint, flags);
        out.writeInt(nextAnimEnabled ? 1 : 0);
        out.writeFloat(nextStartScale);
        out.writeFloat(nextEndScale);
        out.writeParcelable(nextStartOffset, flags);
        out.writeParcelable(nextEndOffset, flags);
    }

    protected TransRes(Parcel in) {
        name = in.readString();
        nameResId = in.readInt();
        duration = in.readInt();
        resType = ResType.values()[in.readInt()];
        saveType = ResSaveType.values()[in.readInt()];
        groupName = in.readString();
        iconPath = in.readString();
        assetPath = in.readString();
        localPath = in.readString();
        downloaded = in.readInt() != 0;
        texturePath = in.readString();
        fps = in.readInt();
        overlayMode = in.readInt();
        effectId = in.readInt();
        layerIndex = in.readInt();
        animEnabled = in.readInt() != 0;
        useDefault = in.readInt() != 0;
        startScale = in.readFloat();
        endScale = in.readFloat();
        startPoint = in.readParcelable(PointF.class.getClassLoader());
        endPoint = in.readParcelable(PointF.class.getClassLoader());
        nextAnimEnabled = in.readInt() != 0;
        nextStartScale = in.readFloat();
        nextEndScale = in.readFloat();
        nextStartOffset = in.readParcelable(PointF.class.getClassLoader());
        nextEndOffset = in.readParcelable(PointF.class.getClassLoader());
    }
}
