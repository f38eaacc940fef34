package com.solmelin.videoeditor.material.ui;

import android.support.v7.widget.es;

/**
 * Drag callback for the settings list. Each accepted move reorders the list and saves the order.
 */
final class ItemTouchCallback extends android.support.v7.widget.a.g {
    final SettingAdapter adapter;
    final ThemeSettingActivity activity;
    ItemTouchCallback(ThemeSettingActivity act, SettingAdapter ada){
        this.activity = act;
        this.adapter = ada;
    }

    @Override
    public final int a(es viewHolder) {
        return a(3);
    }

    @Override
    public final boolean a(es viewHolder, es target) {
        // Positions are read when the move is reported, before either call changes the list.
        adapter.b(viewHolder.d(), target.d());
        adapter.moveItem(viewHolder.d(), target.d());
        // Always accepts the move.
        return true;
    }

    @Override
    public final void g() {
        // Nothing to do
    }
}
