package com.lanlario.solmelin.ui;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

/**
 * Fills frame slots in order, one bitmap per call, using loadCounter as the next slot index.
 */
final class MagicBitmapConsumer implements Consumer {
    final MagicPreviewView owner;

    MagicBitmapConsumer(MagicPreviewView view) {
        this.owner = view;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // The counter goes back to the first slot once it is past the last; the write below expects
        // loadCounter to be back in range.
        if (this.owner.loadCounter >= this.owner.frameCount) {
            this.owner.loadCounter = 0;
        }
        this.owner.frameViews[this.owner.loadCounter++].setImageBitmap(bitmap);
    }
}
