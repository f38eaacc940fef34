package com.solmelin.stickerbar.xlbsticker.stickersetting;

import android.support.v7.widget.RecyclerView;

import java.util.Collections;

/**
 * Drag callback. It swaps entries in the activity's shared list.
 */
final class ItemMoveCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {

    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        return makeMovementFlags(3, 0);
    }

    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        // Swapping the shared list directly means the next save writes the swapped indices.
        Collections.swap(activity.stickers, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        activity.adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
    }

    public final boolean isLongPressDragEnabled()
    {
        return true;
    }

    final StickerSettingActivity activity;

    ItemMoveCallback(StickerSettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }
}
