/*
 * Extracts three preview frames for a MediaListAdapter video row and emits them to
 * ThumbnailLoadConsumer. It runs on whatever scheduler it is subscribed on, which is io in the
 * adapter.
 */
package com.lanlario.solmelin.gallery;

import android.graphics.Bitmap;

import io.reactivex.ObservableOnSubscribe;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.util.MediaItemUtils;

final class ThumbnailLoader implements ObservableOnSubscribe<Bitmap[]> {
    final MediaListAdapter adapter;
    final LHHVideoMediaItem item;
    final long duration;
    final String path;

    ThumbnailLoader(MediaListAdapter adapter, LHHVideoMediaItem item, long duration, String path) {
        this.adapter = adapter;
        this.item = item;
        this.duration = duration;
        this.path = path;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<Bitmap[]> emitter) {
        int startTime = 0;
        // The range covers the whole video unless trimmed, when it runs from trim start to trim
        // end; both bounds are cast to int.
        int endTime = (int) duration;

        if (item.isTrimmed()) {
            startTime = (int) item.getTrimStart();
            endTime = (int) item.getTrimEnd();
        }

        // Two sizes, 40 and 50, are passed through ScreenUtils.dip2px.
        Bitmap[] frames = MediaItemUtils.getFrames(path, duration, startTime, endTime,
                ScreenUtils.dip2px(adapter.context, 40),
                ScreenUtils.dip2px(adapter.context, 50));

        // Frames are emitted only when exactly three come back; otherwise the stream completes
        // empty and the consumer never runs.
        if (frames != null && frames.length == 3) {
            emitter.onNext(frames);
        }
        emitter.onComplete();
    }
}
