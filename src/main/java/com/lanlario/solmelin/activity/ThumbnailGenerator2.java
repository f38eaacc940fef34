/*
 * Builds a thumbnail strip for one clip's trimmed range on the subscribing thread. It extracts
 * frames between startTime and endTime, combines them into one bitmap, emits it and completes,
 * then recycles the source frames.
 */
package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.solmelin.videoeditor.resouce.InputRes;
import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.util.MediaItemUtils;

final class ThumbnailGenerator2 implements ObservableOnSubscribe<Bitmap> {
    final MainActivity activity;
    final InputRes res;

    ThumbnailGenerator2(MainActivity mainActivity, InputRes inputRes) {
        this.activity = mainActivity;
        this.res = inputRes;
    }

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
        // Sizes scale from 10 dp. At 30 px, frames get 4 and 5 times that (120 and 150 px), and
        // the strip gets 24 and 5 times (720 and 150 px).
        int densityPixel = ScreenUtils.dpToPx(this.activity, 10);
        Bitmap[] frames = MediaItemUtils.extractFrames(this.res.path, (int) this.res.startTime, (int) this.res.endTime, densityPixel * 4, densityPixel * 5);
        emitter.onNext(MediaItemUtils.combineFrames(frames, densityPixel * 24, densityPixel * 5));
        emitter.onComplete();
        if (frames != null) {
            for (Bitmap frame : frames) {
                if (frame != null && !frame.isRecycled()) {
                    frame.recycle();
                }
            }
        }
    }
}
