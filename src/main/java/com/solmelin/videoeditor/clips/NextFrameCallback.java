package com.solmelin.videoeditor.clips;

import android.graphics.Bitmap;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

/**
 * Hands the loaded picture of the next clip to the editor for the transition into it.
 */
final class NextFrameCallback implements BitmapCallback {
    final VideoEditor owner;
    final int index;

    NextFrameCallback(VideoEditor videoEditor, int index) {
        this.owner = videoEditor;
        this.index = index;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, InputRes resource) {
        this.owner.onNextFrame(this.index, bitmap);
    }
}
