/*
 * Row tag for DateSectionAdapter that keeps the row's grid RecyclerView, so reused rows skip the
 * view lookup.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.support.v7.widget.RecyclerView;

final class BucketListHolder {
    RecyclerView recyclerView;
    final DateSectionAdapter owner;

    BucketListHolder(DateSectionAdapter adapter) {
        owner = adapter;
    }
}
