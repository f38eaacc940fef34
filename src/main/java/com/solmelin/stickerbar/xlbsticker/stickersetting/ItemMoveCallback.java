/*
 * ItemTouchHelper callback that lets rows be dragged up and down, by long press or by the drag
 * handle, and applies each step of a drag to the activity's group list.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

import android.support.v7.widget.RecyclerView;


final class ItemMoveCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {

    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        // 3 is UP | DOWN for dragging, and 0 turns off swiping, so onSwiped has no work to do.
        return makeMovementFlags(3, 0);
    }

    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        // notifyItemMoved shifts the rows between; moving the item in the shared list gives it
        // that order, which the next save writes.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Example: moving from 0 to 2 in [A, B, C] removes A to give [B, C], then inserts it at 2
        // to give [B, C, A].
        activity.stickers.add(to, activity.stickers.remove(from));
        activity.adapter.notifyItemMoved(from, to);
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
