package com.lanlario.solmelin.activity;

import b.a.d_2;
import b.a.e_2;

import com.lanlario.solmelin.utils.MediaItemUtils;

final class MediaMergeEmitter implements e_2<Integer> {
    final GalleryItemSelectListener owner;

    MediaMergeEmitter(GalleryItemSelectListener select) {
        this.owner = select;
    }

    @Override
    public final void a(d_2<Integer> emitter) {
        // Processes every selected item, then sends 15, the only value MediaResultConsumer acts
        // on.
        MediaItemUtils.processItems(this.owner.activity.selectedItems);
        emitter.a(15);
    }
}
