/*
 * Rebuilds a SpecialEffectRes from a Parcel through its Parcel constructor and allocates typed
 * arrays for the Parcelable framework.
 */
package org.cynefen.slideshow.filter.effect;

import android.os.Parcel;
import android.os.Parcelable;

final class SpecialEffectCreator implements Parcelable.Creator<SpecialEffectRes>
{
	@Override
	public SpecialEffectRes createFromParcel(Parcel src)
	{
		SpecialEffectRes r = new SpecialEffectRes(src);
		return r;
	}

	@Override
	public SpecialEffectRes[] newArray(int size)
	{
		return new SpecialEffectRes[size];
	}
}
