package com.solmelin.stickerbar.xlbsticker.stickersetting;

import android.support.v7.widget.es;

import java.util.Collections;

/**
 * Drag callback. It swaps entries in the activity's shared list.
 */
final class ItemMoveCallback extends android.support.v7.widget.a.g {

    public final int a(es es)
    {
        return a(3);
    }

    public final boolean a(es es, es es1)
    {
        // Swapping the shared list directly means the next save writes the swapped indices.
        Collections.swap(activity.stickers, es.d(), es1.d());
        activity.adapter.b(es.d(), es1.d());
        return false;
    }

    public final void g()
    {
    }

    public final boolean b()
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
