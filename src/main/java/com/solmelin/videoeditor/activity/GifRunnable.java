/*
 * Switches the editor's bottom mode to 3, the same number the GIF click handler stores as
 * stickerType.
 */
package com.solmelin.videoeditor.activity;

final class GifRunnable implements Runnable {

    final GifClickListener click;

    GifRunnable(GifClickListener click) {
        this.click = click;
    }

    @Override
    public final void run() {
        VideoEditorActivity.updateBottomMode(click.activity, 3);
    }
}
