/*
 * Receives the value emitted after the selected media list is processed. On 15 it puts the
 * selection into an Intent under "video_and_image" and closes SingleGalleryActivity. In gallery
 * mode 1 it starts targetActivity as single-top; otherwise it returns the Intent as a RESULT_OK
 * result.
 */
package com.lanlario.solmelin.activity;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.functions.Consumer;

import com.solmelin.lib.media.LHHMediaItemRes;

final class MediaResultConsumer implements Consumer {
    final GalleryItemSelectListener owner;

    MediaResultConsumer(GalleryItemSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object progress) {
        if (((Integer) progress).intValue() == 15) {
            // Only the most recently selected item is passed on
            if (this.owner.activity.selectedItems.size() > 1) {
                LHHMediaItemRes previewItem = this.owner.activity.selectedItems.get(this.owner.activity.selectedItems.size() - 1);
                this.owner.activity.selectedItems.clear();
                this.owner.activity.selectedItems.add(previewItem);
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("video_and_image", this.owner.activity.selectedItems);
            if (this.owner.activity.galleryMode == 1) {
                intent.setClass(this.owner.activity, this.owner.activity.targetActivity);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.owner.activity.startActivity(intent);
                this.owner.activity.finish();
                return;
            }
            this.owner.activity.setResult(Activity.RESULT_OK, intent);
            this.owner.activity.finish();
        }
    }
}
