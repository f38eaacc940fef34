/*
 * One per row child, made by fillRow with that child's index; a tap reports the position and the
 * adapter's item id, with a null AdapterView.
 */
package com.solmelin.lib.resource.widget;

import android.view.View;

final class RowItemClickListener implements View.OnClickListener {

    final LHHWBHorizontalListView owner;
    final int position;

    RowItemClickListener(LHHWBHorizontalListView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (owner.itemClickListener != null && owner.adapter != null) {
            owner.itemClickListener.onItemClick(null, v, position, owner.adapter.getItemId(position));
        }
    }
}
