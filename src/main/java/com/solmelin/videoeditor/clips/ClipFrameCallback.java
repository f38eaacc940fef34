package com.solmelin.videoeditor.clips;

import android.graphics.Bitmap;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

/**
 * Hands the loaded picture of a clip to the editor, which shows it if that clip is still the one
 * under the time line.
 */
final class ClipFrameCallback implements BitmapCallback {
    final VideoEditor owner;
    final int index;

    ClipFrameCallback(VideoEditor videoEditor, int index) {
        this.owner = videoEditor;
        this.index = index;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, InputRes resource) {
        this.owner.onClipFrame(this.index, bitmap);
    }
}
