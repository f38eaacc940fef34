/*
 * Parcelable factory for TransRes: rebuilds each entry through the TransRes Parcel constructor and
 * makes typed arrays of the asked size.
 */
package org.cynefen.slideshow.trans;

import android.os.Parcel;
import android.os.Parcelable;

final class TransResCreator implements Parcelable.Creator<TransRes> {
    @Override
    public final TransRes createFromParcel(Parcel source) {
        return new TransRes(source);
    }

    @Override
    public final TransRes[] newArray(int size) {
        return new TransRes[size];
    }
}
