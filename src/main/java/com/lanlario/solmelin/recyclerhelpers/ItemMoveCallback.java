/*
 * Adapts ItemTouchHelper for drag-only reordering: swipes are off, long-press drag stays off until
 * enableLongPressDrag is called, and each move is allowed only if the OnItemMoveListener agrees.
 */
package com.lanlario.solmelin.recyclerhelpers;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    private OnItemMoveListener moveListener;
    boolean longPressDragEnabled = false;

    public final void setOnItemMoveListener(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public final void enableLongPressDrag() {
        this.longPressDragEnabled = true;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return this.longPressDragEnabled;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int flags = 0;
        // Holders whose view type is 3 get flags 0. Every other holder gets drag flags 60.
        if (viewHolder.getItemViewType() != 3) {
            // Swipe flags 0 mean these holders cannot be swiped in any direction.
            flags = makeMovementFlags(60, 0);
        }

        return flags;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        // Without a listener every move is refused; with one, its answer for the two adapter
        // positions decides whether the move is accepted.
        return this.moveListener != null ? this.moveListener.canMove(sourceViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition()) : false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

}
