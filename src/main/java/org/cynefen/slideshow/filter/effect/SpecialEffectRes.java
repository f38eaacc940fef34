/*
 * Extends Resource with the settings of one special effect: a shader name, a GPU filter instance,
 * a start and end range, a category, a subType, a strength, a theme effect id and a free tag. The
 * Parcelable form writes and reads only seven of these fields, in one fixed order; the inherited
 * Resource fields, the filter and the tag are not carried. copy duplicates the effect without its
 * filter. loadBitmap decodes the preview image from either a resource id or an asset path.
 */
package org.cynefen.slideshow.filter.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;

public class SpecialEffectRes extends Resource implements Parcelable
{

    private String name = null;
    /**
     * Neither parceled nor carried over by copy.
     */
    private GPUImageFilter filter = null;

    private float rangeStart = 0.0f;
    /**
     * The defaults cover the whole span from 0 to 1 until setRange changes them.
     */
    private float rangeEnd = 1.0f;

    private int category = 0;
    private int subType = 0;
    private float strength = 0.0f;
    
    public static final Parcelable.Creator<SpecialEffectRes> CREATOR = new SpecialEffectCreator();

    /**
     * Stays -1 unless a caller assigns it; it is carried through both the parcel and copy.
     */
    public int themeEffectId = -1;

    /**
     * copy shares it by reference, and it is left out of the parcel.
     */
    public Object tag = null;
    
    
    public SpecialEffectRes()
    {
    }

    /**
     * Must read in exactly the order writeToParcel writes: name, rangeStart, rangeEnd, category,
     * subType, strength, themeEffectId. A mismatch shifts every later field.
     */
    public SpecialEffectRes(Parcel src)
    {
    	name = src.readString();
        rangeStart = src.readFloat();
        rangeEnd = src.readFloat();
        category = src.readInt();
        subType = src.readInt();
        strength = src.readFloat();
        themeEffectId = src.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    	dest.writeString(name);
        dest.writeFloat(rangeStart);
        dest.writeFloat(rangeEnd);
        dest.writeInt(category);
        dest.writeInt(subType);
        dest.writeFloat(strength);
        dest.writeInt(themeEffectId);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final GPUImageFilter getFilter()
    {
        return filter;
    }

    public final void setFilter(GPUImageFilter filter)
    {
        this.filter = filter;
    }

    public final void setRange(float start, float end)
    {
        rangeStart = start;
        rangeEnd = end;
    }

    public final float getRangeStart()
    {
        return rangeStart;
    }

    public final float getRangeEnd()
    {
        return rangeEnd;
    }

    public final int getCategory()
    {
        return category;
    }

    public final void setCategory(int category)
    {
        this.category = category;
    }

    public final int getSubType()
    {
        return subType;
    }

    public final void setSubType(int subType)
    {
        this.subType = subType;
    }

    public final SpecialEffectRes copy()
    {
        SpecialEffectRes r = new SpecialEffectRes();
        r.setFileName(getFileName());
        r.setPath(getPath());
        r.setKind(getKind());
        r.name = name;
        // The copy starts with no filter, so it never shares the original's GPU filter object; a
        // filter must be set on it separately.
        r.filter = null;
        r.rangeStart = rangeStart;
        r.rangeEnd = rangeEnd;
        r.category = category;
        r.subType = subType;
        r.strength = strength;
        r.themeEffectId = themeEffectId;
        r.tag = tag;

        return r;
    }

    /**
     * Loads the bitmap from the resource id or the asset path, depending on the kind.
     */
    public final Bitmap loadBitmap(Context context)
    {
        // Any kind other than RES or ASSERT, or an ASSERT item with a null path, returns null.
        Bitmap b = null;

        if (getKind() == ResourceType.RES)
        {
            b = BitmapLoader.decodeResource(context.getResources(), getResId());
        }
        else if (getKind() == ResourceType.ASSERT)
        {
            String path = getPath();
            if (path != null)
                b = BitmapLoader.load(context.getResources(), path);
        }

        return b;
    }

}
