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
    final String cacheKeyPrefix;
    final long videoPath;
    final long width;
    final long height;

    ThumbnailLoader2(ResourceListAdapter owner, String cacheKeyPrefix, long videoPath, long width, long height) {
        this.owner = owner;
        this.cacheKeyPrefix = cacheKeyPrefix;
        this.videoPath = videoPath;
        this.width = width;
        this.height = height;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(io.reactivex.ObservableEmitter<Bitmap[]> emitter) {
        // Width and height are narrowed from long to int. The last two sizes are 40 and 50 dp,
        // converted for the owner's context.
        Bitmap[] bitmaps = MediaItemUtils.getFrames(cacheKeyPrefix,
                videoPath,
                (int) width,
                (int) height,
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
