/*
 * Turns a picked gallery item into a video or image resource and adds it to
 * SingleGalleryActivity's selected list. It then starts an RxJava chain that runs
 * MediaMergeEmitter on an I/O thread and hands its value to MediaResultConsumer on the main
 * thread.
 */
package com.lanlario.solmelin.activity;

import android.widget.Toast;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.gallery.ClipSelectedListener;
import com.lanlario.solmelin.model.MediaItem;
import com.lanlario.solmelin.util.MediaItemUtils;

final class GalleryItemSelectListener implements ClipSelectedListener {
    final SingleGalleryActivity activity;

    GalleryItemSelectListener(SingleGalleryActivity singleGalleryActivity) {
        this.activity = singleGalleryActivity;
    }

    @Override
    public final void onClipSelected(MediaItem mediaItem) {
        LHHMediaItemRes res;
        if (mediaItem.isVideo()) {
            res = MediaItemUtils.createVideoRes(this.activity, mediaItem);
        } else {
            res = MediaItemUtils.createImageRes(this.activity, mediaItem);
        }
        // A null resource or a null path shows an error toast and adds nothing.
        if (res == null || res.getPath() == null) {
            Toast.makeText(this.activity, R.string.media_load_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.selectedItems.add(res);
        // The item is added before the chain starts, because the emitter processes selectedItems
        // and the consumer then forwards that same list in an Intent.
        io.reactivex.Observable.create(new MediaMergeEmitter(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MediaResultConsumer(this));
    }
}
