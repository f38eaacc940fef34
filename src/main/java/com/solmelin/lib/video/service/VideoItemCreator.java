/*
 * Builds LHHVideoMediaItem objects from a Parcel through the item's Parcel constructor, and makes
 * typed arrays for Android's Parcelable machinery.
 */
package com.solmelin.lib.video.service;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoItemCreator implements Parcelable.Creator<LHHVideoMediaItem> {

    @Override
    public final LHHVideoMediaItem createFromParcel(Parcel in) {
        return new LHHVideoMediaItem(in);
    }

    @Override
    public final LHHVideoMediaItem[] newArray(int size) {
        return new LHHVideoMediaItem[size];
    }
}
