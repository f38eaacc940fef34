/*
 * Receives a bitmap from an RxJava stream, casts it and sets it as the cut bar's thumbnail; the
 * stored activity is not read here.
 */
package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

import com.lanlario.solmelin.ui.BottomEditCutBar;

final class ThumbnailConsumer implements Consumer {
    final MainActivity activity;
    final BottomEditCutBar cutBar;

    ThumbnailConsumer(MainActivity mainActivity, BottomEditCutBar bottomEditCutBar) {
        this.activity = mainActivity;
        this.cutBar = bottomEditCutBar;
    }

    @Override
    public final void accept(Object bitmap) {
        this.cutBar.setThumbnail((Bitmap) bitmap);
    }
}
