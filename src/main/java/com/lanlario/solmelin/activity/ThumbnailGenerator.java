/*
 * Builds a filmstrip bitmap for one clip when subscribed. Frames between the clip's start and end
 * are extracted at sizes of 4 and 5 units and combined into one strip of 24 by 5 units. The strip
 * is emitted once, the stream completes, and then the extracted frames are recycled.
 */
package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import io.reactivex.ObservableOnSubscribe;

import com.solmelin.videoeditor.resouce.InputRes;
import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.util.MediaItemUtils;

final class ThumbnailGenerator implements ObservableOnSubscribe<Bitmap> {
    final MagicActivity activity;

    final InputRes inputRes;

    ThumbnailGenerator(MagicActivity magicActivity, InputRes inputRes) {
        activity = magicActivity;
        this.inputRes = inputRes;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<Bitmap> emitter) {
        // One unit is 10 dp in pixels; at 30 px per unit, frames use 120 and 150 and the strip 720
        // and 150.
        int thumbSize = ScreenUtils.dp2px(activity, 10);
        Bitmap[] textures = MediaItemUtils.extractFrames(inputRes.path,
                (int) inputRes.startTime, (int) inputRes.endTime, thumbSize * 4, thumbSize * 5);
        Bitmap tiledBitmap = MediaItemUtils.combineFrames(textures, thumbSize * 24, thumbSize * 5);
        emitter.onNext(tiledBitmap);
        emitter.onComplete();
        assert textures != null;

        // Only the combined bitmap goes downstream; the individual frames are recycled after
        // emitting, and null or already recycled ones are skipped.
        for (Bitmap tex : textures) {
            if (tex != null && !tex.isRecycled()) {
                tex.recycle();
            }
        }
    }
}
