/*
 * Receives an item emitted through an RxJava Consumer and shows it as the thumbnail on the bottom
 * edit cut bar.
 */
package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import com.lanlario.solmelin.ui.BottomEditCutBar;

final class BottomBarBitmapListener implements io.reactivex.functions.Consumer {
    final MagicActivity activity;
    final BottomEditCutBar bar;

    BottomBarBitmapListener(MagicActivity activity, BottomEditCutBar bar) {
        this.activity = activity;
        this.bar = bar;
    }

    @Override
    public final void accept(Object o) {
        // The item is cast without a check, so anything other than a Bitmap throws
        // ClassCastException here.
        Bitmap bmp = (Bitmap) o;
        bar.setThumbnail(bmp);
    }
}
