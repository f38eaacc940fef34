/*
 * Touch handler for a row's drag handle that asks the adapter's drag listener to start dragging
 * that row.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

import android.view.MotionEvent;

final class DragTouchListener implements android.view.View.OnTouchListener {

    public final boolean onTouch(android.view.View view, MotionEvent motionevent)
    {
        holder.adapter.dragListener.onStartDrag(holder);
        // Returning false leaves the event unconsumed. Every touch event on the handle repeats the
        // request, not just the first.
        return false;
    }

    final StickerViewHolder holder;
    final StickerSettingAdapter adapter;

    DragTouchListener(StickerViewHolder stickerViewHolder, StickerSettingAdapter stickerSettingAdapter) {
        holder = stickerViewHolder;
        adapter = stickerSettingAdapter;
    }
}
