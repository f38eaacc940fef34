package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import com.lanlario.solmelin.ui.BottomEditCutBar;

/**
 * Receives a bitmap through a single-method callback and shows it as the cut bar's thumbnail.
 */
final class BottomBarBitmapListener implements b.a.d.d_2 {
    final MagicActivity activity;
    final BottomEditCutBar bar;

    BottomBarBitmapListener(MagicActivity activity, BottomEditCutBar bar) {
        this.activity = activity;
        this.bar = bar;
    }

    @Override
    public final void a(Object o) {
        // An argument that is not a Bitmap throws ClassCastException here.
        Bitmap bmp = (Bitmap) o;
        bar.setThumbnail(bmp);
    }
}
