/*
 * Adds horizontal padding so the first item starts half the list width in and the last can end
 * near the centre, less endInset; spacing separates items.
 */
package com.lanlario.solmelin.recyclerhelpers;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int halfWidth;
    private int lastItemIndex;
    private int endInset;
    private boolean initialized = false;

    public HorizontalSpacingDecoration(int spacing, int endInset) {
        this.spacing = spacing;
        this.endInset = endInset;
    }

    public final int getSpacing() {
        return this.spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            // Refreshed on every call, so changes in getItemCount() are picked up.
            lastItemIndex = parent.getAdapter().getItemCount() - 1;
            if(!initialized){
                halfWidth = parent.getWidth() / 2;
                initialized = true;
            }
            // Example: width 1000, spacing 10, endInset 20 give halfWidth 500, so item 0 gets left
            // 500 and right 10, and the last item gets right 500 - 20 - 10 = 470. A single item
            // matches position 0 first.
            if(position == 0){
                outRect.set(halfWidth, 0, spacing, 0);
            }else if(position == lastItemIndex){
                outRect.set(spacing, 0, halfWidth - endInset - spacing, 0);
            }else{
                outRect.set(0, 0, spacing, 0);
            }
        }
    }
}
