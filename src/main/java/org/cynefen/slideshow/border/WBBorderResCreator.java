/*
 * Rebuilds WBBorderRes objects from a Parcel through its parcel constructor, which reads fields in
 * the order writeToParcel writes them.
 */
package org.cynefen.slideshow.border;

import android.os.Parcel;
import android.os.Parcelable;

final class WBBorderResCreator implements Parcelable.Creator<WBBorderRes> {
    @Override
    public final WBBorderRes createFromParcel(Parcel source) {
        return new WBBorderRes(source);
    }

    @Override
    public final WBBorderRes[] newArray(int size) {
        return new WBBorderRes[size];
    }
}
