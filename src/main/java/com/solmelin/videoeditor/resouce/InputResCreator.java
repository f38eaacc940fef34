/*
 * Rebuilds InputRes objects from a Parcel through their Parcel constructor and makes InputRes
 * arrays; InputRes.CREATOR exposes it.
 */
package com.solmelin.videoeditor.resouce;

import android.os.Parcel;
import android.os.Parcelable;

final class InputResCreator implements Parcelable.Creator {
    InputResCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new InputRes(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new InputRes[size];
    }
}
