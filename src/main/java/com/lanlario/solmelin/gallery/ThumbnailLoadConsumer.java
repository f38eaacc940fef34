/*
 * Receives three preview frames on the main thread. It stores them in the media list's cache under
 * the path plus "0", "1" and "2", then shows them in the holder's frame views.
 */
package com.lanlario.solmelin.gallery;

import android.graphics.Bitmap;

import java.io.File;

final class ThumbnailLoadConsumer implements io.reactivex.functions.Consumer<Bitmap[]> {
    final MediaListAdapter adapter;
    final String path;
    final MediaViewHolder holder;

    ThumbnailLoadConsumer(MediaListAdapter adapter, String path, MediaViewHolder holder) {
        this.adapter = adapter;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public final void accept(Bitmap[] response) {
        // If any frame is missing or recycled, nothing is cached and the Glide images set while
        // binding stay; the next bind of this path tries extraction again.
        if (response[0] == null || response[0].isRecycled()
                || response[1] == null || response[1].isRecycled()
                || response[2] == null || response[2].isRecycled()
                ) {
            return;
        }

        adapter.thumbnailCache.put(path + "0", response[0]);
        adapter.thumbnailCache.put(path + "1", response[1]);
        adapter.thumbnailCache.put(path + "2", response[2]);

        try {
            holder.frameView1.setImageBitmap(adapter.thumbnailCache.get(path + "0"));
            holder.frameView2.setImageBitmap(adapter.thumbnailCache.get(path + "1"));
            holder.frameView3.setImageBitmap(adapter.thumbnailCache.get(path + "2"));
        } catch (Exception e) {
            e.printStackTrace();
            com.bumptech.glide.Glide.with(adapter.context).load(new File(path)).into(holder.frameView1);
            com.bumptech.glide.Glide.with(adapter.context).load(new File(path)).into(holder.frameView2);
            com.bumptech.glide.Glide.with(adapter.context).load(new File(path)).into(holder.frameView3);
        }
    }
}
