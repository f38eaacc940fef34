/*
 * Raw-typed creator behind VideoConvertParam.CREATOR: it builds an object through the Parcel
 * constructor and allocates arrays of the given size.
 */
package com.solmelin.slideshow.save;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
final class VideoConvertParamCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new VideoConvertParam(parcel);
	}

	@Override
	public final Object[] newArray(int i) {
		return new VideoConvertParam[i];
	}
}
