/*
 * Implements the Parcelable.Creator behind MagicBean.CREATOR: it rebuilds a bean through its
 * Parcel constructor and allocates bean arrays of the requested size.
 */
package org.cynefen.lib.filter.gpu.magicfinger.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MagicBeanCreator implements Parcelable.Creator<MagicBean> {
    MagicBeanCreator() {
    }

    @Override
    public final MagicBean createFromParcel(Parcel source) {
        return new MagicBean(source);
    }

    @Override
    public final MagicBean[] newArray(int size) {
        return new MagicBean[size];
    }
}
