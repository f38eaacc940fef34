/*
 * Parcelable creator that rebuilds a VideoImageRes through its Parcel constructor and allocates
 * arrays of the requested size.
 */
package org.cynefen.slideshow.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoImageResCreator implements Parcelable.Creator<VideoImageRes> {
	@Override
	public final VideoImageRes createFromParcel(Parcel source) {
		return new VideoImageRes(source);
	}

	@Override
	public final VideoImageRes[] newArray(int size) {
		return new VideoImageRes[size];
	}
}
