/*
 * A VideoImage with a file type and eight corner-point floats, parcelled after the parent's fields
 * so the parent reads its part first.
 */
package com.solmelin.slideshow.save;

import android.os.Parcel;
import android.os.Parcelable;

import org.cynefen.slideshow.save.VideoImage;

public class VideoGif extends VideoImage {

	public int fileType = 1;
	public float cornerPoints[] = new float[8];

	protected VideoGif(Parcel in) {
		super(in);
		fileType = in.readInt();
		// Reads into the existing eight-element array, so the written array must also hold eight
		// values.
		in.readFloatArray(cornerPoints);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeInt(fileType);
		dest.writeFloatArray(cornerPoints);
	}

	public VideoGif() {
		super();
	}

	public static final Parcelable.Creator<VideoGif> CREATOR = new VideoGifCreator();

	@Override
	public String toString() {
		return super.toString() + " fileType = " + fileType;
	}
}
