/*
 * Processes the activity's selected media list on the subscribing thread and then emits 15, the
 * value MediaResultConsumer checks for; it never calls onComplete.
 */
package com.lanlario.solmelin.activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.lanlario.solmelin.util.MediaItemUtils;

final class MediaMergeEmitter implements ObservableOnSubscribe<Integer> {
    final GalleryItemSelectListener owner;

    MediaMergeEmitter(GalleryItemSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> emitter) {
        MediaItemUtils.processMediaList(this.owner.activity.selectedItems);
        emitter.onNext(15);
    }
}
