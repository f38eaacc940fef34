/*
 * Observer that VideoGridFragment registers on each grid adapter it builds; both callbacks are
 * empty, so data changes trigger nothing here.
 */
package com.solmelin.lib.sysvideoselector;

import android.database.DataSetObserver;

final class GridDataSetObserver extends DataSetObserver {

    final VideoGridFragment fragment;

    GridDataSetObserver(VideoGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
    }

    @Override
    public final void onInvalidated() {
    }

}
