/*
 * Applies sticker visibility for the given progress and then invalidates the sticker view once so
 * all changes redraw together. Nothing happens when the list is null or empty or the sticker view
 * is null.
 */
package org.cynefen.slideshow.view;

import org.cynefen.slideshow.sticker.StickerEntry;

// Shows the stickers whose time range contains the current progress and hides the rest.
final class UpdateVisibilityTask implements Runnable {
    UpdateVisibilityTask(SlideView slideView, float progress) {
        this.slideView = slideView;
        this.progress = progress;
    }

    @Override
    public final void run() {
        int count = this.slideView.stickerList == null ? 0 : this.slideView.stickerList.count();
        if(count > 0 && this.slideView.stickerList != null && this.slideView.stickerView != null) {
            for(int i = 0; i < count; ++i) {
                StickerEntry entry = this.slideView.stickerList.getAt(i);
                // Both bounds are inclusive: with startRatio 0.2 and endRatio 0.5, progress 0.2
                // and 0.5 show the sticker and 0.51 hides it.
                if(this.progress >= entry.startRatio && this.progress <= entry.endRatio) {
                    this.slideView.stickerView.showSticker(entry.id);
                } else {
                    this.slideView.stickerView.hideSticker(entry.id);
                }
            }
            this.slideView.stickerView.invalidate();
        }
    }

    final SlideView slideView;
    final float progress;
}
