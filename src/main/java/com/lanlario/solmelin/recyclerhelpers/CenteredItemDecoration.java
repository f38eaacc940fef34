/*
 * Pads a horizontal list so the first item can sit at the centre: the first item gets half the
 * list width on both sides, the last gets half the width minus endInset and spacing on its end,
 * and the rest get spacing on their right. Half the width is measured once and kept.
 */
package com.lanlario.solmelin.recyclerhelpers;

import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.util.ScreenUtils;

public final class CenteredItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing = 0;
    private int halfWidth;
    private int lastItemIndex;
    private int endInset = 0;
    private boolean initialized = false;

    public final int getSpacing() {
        return this.spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            lastItemIndex = parent.getAdapter().getItemCount() - 1;
            if(!initialized){
                // Inside a ConstraintLayout the list's measured width is used; otherwise its
                // layout width, with MATCH_PARENT or WRAP_CONTENT replaced by the screen width.
                // Example: a 1080 px screen gives halfWidth 540.
                if(parent.getParent() != null && parent.getParent() instanceof ConstraintLayout){
                    halfWidth = parent.getWidth() / 2;
                }else{
                    int width = parent.getLayoutParams().width;
                    if((width == ViewGroup.LayoutParams.MATCH_PARENT || width == ViewGroup.LayoutParams.WRAP_CONTENT) && parent.getContext() != null){
                        width = ScreenUtils.getScreenWidth(parent.getContext());
                    }
                    halfWidth = width / 2;
                }
                initialized = true;
            }
            if(position == 0){
                outRect.set(halfWidth, 0, halfWidth, 0);
            }else if(position == lastItemIndex){
                outRect.set(spacing, 0, halfWidth - endInset - spacing, 0);
            }else{
                outRect.set(0, 0, spacing, 0);
            }
        }
    }
}
