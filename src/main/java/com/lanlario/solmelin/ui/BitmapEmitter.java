/*
 * Streams video frames from one file through RxJava. Frame i is taken at time frameInterval * i
 * and scaled to frameWidth by frameHeight. The emitter shares MagicPreviewView's loadCounter with
 * MagicBitmapConsumer, which uses that counter as the slot index for each bitmap it receives.
 */
package com.lanlario.solmelin.ui;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.lanlario.solmelin.util.MediaItemUtils;

final class BitmapEmitter implements ObservableOnSubscribe<Bitmap> {
    final MagicPreviewView owner;
    final String path;
    final int frameInterval;
    final int frameWidth;
    final int frameHeight;

    BitmapEmitter(MagicPreviewView view, String path, int frameInterval, int frameWidth, int frameHeight) {
        this.owner = view;
        this.path = path;
        this.frameInterval = frameInterval;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
        // frameCount is read from the owner on every pass rather than copied once.
        for(int i = 0; i < this.owner.frameCount; ++i) {
            // For example, frameInterval 500 and i = 4 request the frame at 2000, in whatever unit
            // getVideoFrame takes.
            Bitmap bitmap = MediaItemUtils.getVideoFrame(this.path, this
                    .frameInterval * i, this.frameWidth, this.frameHeight);
            if (bitmap != null) {
                emitter.onNext(bitmap);
            } else {
                // A failed frame advances the shared slot index instead of emitting, so its slot
                // is skipped.
                ++this.owner.loadCounter;
            }
        }

        // The stream completes even when frameCount is zero or every frame failed.
        emitter.onComplete();
    }
}
