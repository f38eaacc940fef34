package com.lanlario.solmelin.recyclerhelpers;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds bottom spacing only to the items of the final grid row. The grid values are read on the
 * first call with a valid position, and read again whenever the item count changes.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    private int rowCount;
    private int lastRowCount;
    private int itemCount;
    private boolean initialized = false;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A position of -1 gets no offsets, and outRect is left as passed in.
        if (position != RecyclerView.NO_POSITION) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            if(!initialized || itemCount != manager.getItemCount()){
                spanCount = manager.getSpanCount();
                itemCount = manager.getItemCount();
                // spanCount must not be 0, or this division throws. Example: 10 items with 3
                // spans gives rowCount 3 and lastRowCount 1.
                rowCount = manager.getItemCount() / spanCount;
                lastRowCount = manager.getItemCount() % spanCount;
                initialized = true;
            }
            // A zero remainder means the last row is full. Example: 9 items in 3 spans gives a
            // final row of 3.
            if(lastRowCount == 0){
                lastRowCount = spanCount;
            }
            // Only the last lastRowCount positions pass this test. With 10 items and lastRowCount
            // 1, only position 9 gets the spacing.
            if(position > parent.getAdapter().getItemCount() - lastRowCount - 1){
                outRect.set(0, 0, 0, spacing);
            }
        }
    }
}
