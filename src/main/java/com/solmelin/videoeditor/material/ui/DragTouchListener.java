/*
 * Starts dragging a settings row as soon as its drag icon is touched. It does this through the
 * ItemTouchHelper that ThemeSettingActivity keeps in touchHelper.
 */
package com.solmelin.videoeditor.material.ui;

import android.view.MotionEvent;
import android.view.View;

final class DragTouchListener implements View.OnTouchListener {
    final SettingViewHolder holder;
    final SettingAdapter adapter;

    DragTouchListener(SettingViewHolder row, SettingAdapter settingAdapter){
        this.holder = row;
        this.adapter = settingAdapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        holder.adapter.activity.touchHelper.startDrag(holder);
        return true;
    }
}
