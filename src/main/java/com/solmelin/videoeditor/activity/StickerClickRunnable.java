/*
 * Switches the editor's bottom mode to 1, the same number the sticker click handler stores as
 * stickerType before posting this task.
 */
package com.solmelin.videoeditor.activity;

final class StickerClickRunnable implements Runnable {

    final StickerClickListener click;

    StickerClickRunnable(StickerClickListener click) {
        this.click = click;
    }

    @Override
    public final void run() {
        VideoEditorActivity.updateBottomMode(click.activity, 1);
    }
}
