/*
 * Lets rows of the theme settings list be reordered by dragging, passing each move to
 * SettingAdapter, which reorders its list and saves the new order.
 */
package com.solmelin.videoeditor.material.ui;

import android.support.v7.widget.RecyclerView;

final class ItemTouchCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {
    final SettingAdapter adapter;
    final ThemeSettingActivity activity;
    ItemTouchCallback(ThemeSettingActivity screen, SettingAdapter settingAdapter){
        this.activity = screen;
        this.adapter = settingAdapter;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 are ItemTouchHelper.UP (1) plus DOWN (2); swipe flags 0 mean no swipe is
        // started.
        return makeMovementFlags(3, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        final int from = viewHolder.getAdapterPosition();
        final int to = target.getAdapterPosition();
        // Both positions are read before either call changes the data; returning true tells
        // ItemTouchHelper the move was applied.
        adapter.notifyItemMoved(from, to);
        adapter.moveItem(from, to);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Nothing to do
    }
}
