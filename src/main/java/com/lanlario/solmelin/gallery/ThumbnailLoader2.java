package com.lanlario.solmelin.gallery;

import android.graphics.Bitmap;

import io.reactivex.ObservableOnSubscribe;

import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.util.MediaItemUtils;

/**
 * Produces the three-bitmap array that ThumbnailBinder reads by index 0 to 2.
 */
final class ThumbnailLoader2 implements ObservableOnSubscribe<Bitmap[]> {
    final ResourceListAdapter owner;
    final String path;
    final long duration;
    final long clipStart;
    final long clipEnd;

    ThumbnailLoader2(ResourceListAdapter owner, String path, long duration, long clipStart, long clipEnd) {
        this.owner = owner;
        this.path = path;
        this.duration = duration;
        this.clipStart = clipStart;
        this.clipEnd = clipEnd;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(io.reactivex.ObservableEmitter<Bitmap[]> emitter) {
        // The clip start and end are narrowed from long to int. The last two sizes are 40 and 50 dp,
        // converted for the owner's context.
        Bitmap[] bitmaps = MediaItemUtils.getFrames(path,
                duration,
                (int) clipStart,
                (int) clipEnd,
                ScreenUtils.dpToPx(this.owner.context, 40),
                ScreenUtils.dpToPx(this.owner.context, 50));
        // Only a complete set of three thumbnails is emitted
        if (bitmaps != null && bitmaps.length == 3) {
            emitter.onNext(bitmaps);
        }
        // onComplete is called on every path, including when no array was emitted.
        emitter.onComplete();
    }
}
