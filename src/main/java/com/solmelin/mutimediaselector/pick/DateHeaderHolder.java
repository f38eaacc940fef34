/*
 * Holds the date label of one sticky header view, so MediaGridAdapter can rebind a recycled header
 * without another lookup.
 */
package com.solmelin.mutimediaselector.pick;

import android.widget.TextView;

public final class DateHeaderHolder {
    public TextView dateText;
    final MediaGridAdapter adapter;
    protected DateHeaderHolder(MediaGridAdapter adapter) {
        this.adapter = adapter;
    }
}
