package com.solmelin.lib.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.solmelin.lib.media.LHHMediaItemRes;

final class ThumbnailTask implements Runnable {

    final ImageLoadListener loader;
    final Context context;
    final LHHMediaItemRes item;
    final int width;
    final String key;
    final ImageLoadCallback callback;

    ThumbnailTask(ImageLoadListener loader, Context context, LHHMediaItemRes item, int width, String key,
                  ImageLoadCallback callback) {
        this.loader = loader;
        this.context = context;
        this.item = item;
        this.width = width;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The item keeps the bitmap it decodes until it is released; the screens get a copy of
        // their own, so that releasing the item never recycles a bitmap a cell still shows.
        Bitmap decoded = item.loadThumbnail(context, width);
        Bitmap bitmap = decoded == null ? null : decoded.copy(decoded.getConfig(), false);
        loader.deliver(key, bitmap, item.getPath(), callback);
    }
}
