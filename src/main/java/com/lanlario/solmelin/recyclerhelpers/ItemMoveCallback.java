package com.lanlario.solmelin.recyclerhelpers;

import android.support.v7.widget.a.g;
import android.support.v7.widget.es;

/**
 * Long-press dragging stays off until enableLongPressDrag is called, and nothing here turns it
 * back off.
 */
public final class ItemMoveCallback extends g {
    private OnItemMoveListener moveListener;
    boolean longPressDragEnabled = false;

    public final void setOnItemMoveListener(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public final void enableLongPressDrag() {
        this.longPressDragEnabled = true;
    }

    @Override
    public final boolean b() {
        return this.longPressDragEnabled;
    }

    @Override
    public final boolean c() {
        return false;
    }

    @Override
    public final int a(es viewHolder) {
        int flags = 0;
        // Holders whose e() is 3 get flags 0. Every other holder gets a(60).
        if (viewHolder.e() != 3) {
            flags = a(60);
        }

        return flags;
    }

    @Override
    public final boolean a(es sourceViewHolder, es targetViewHolder) {
        // Without a listener, every move is refused.
        return this.moveListener != null ? this.moveListener.canMove(sourceViewHolder.d(), targetViewHolder.d()) : false;
    }

    @Override
    public final void g() {

    }

}
