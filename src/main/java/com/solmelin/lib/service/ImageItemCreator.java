/*
 * Rebuilds LHHImageMediaItem objects from a Parcel for CREATOR, reading fields through the item's
 * Parcel constructor in the order writeToParcel wrote them.
 */
package com.solmelin.lib.service;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageItemCreator implements Parcelable.Creator<LHHImageMediaItem> {

    @Override
    public final LHHImageMediaItem createFromParcel(Parcel in) {
        return new LHHImageMediaItem(in);
    }

    @Override
    public final LHHImageMediaItem[] newArray(int size) {
        return new LHHImageMediaItem[size];
    }
}
