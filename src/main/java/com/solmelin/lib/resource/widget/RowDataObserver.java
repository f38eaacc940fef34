/*
 * Rebuilds the owning row through fillRow whenever its adapter reports changed or invalidated
 * data; bindAdapter registers it.
 */
package com.solmelin.lib.resource.widget;

import android.database.DataSetObserver;

final class RowDataObserver extends DataSetObserver {

    final LHHWBHorizontalListView owner;

    RowDataObserver(LHHWBHorizontalListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        owner.fillRow();
    }

    @Override
    public final void onInvalidated() {
        owner.fillRow();
    }
}
