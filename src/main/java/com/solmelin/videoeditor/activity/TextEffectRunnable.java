/*
 * Opens the text editor; it is posted when the text button is tapped while it is already the
 * stored overlay view.
 */
package com.solmelin.videoeditor.activity;

final class TextEffectRunnable implements Runnable {

    final TextEffectClickListener click;

    TextEffectRunnable(TextEffectClickListener click) {
        this.click = click;
    }

    @Override
    public final void run() {
        VideoEditorActivity.openTextEditor(click.activity);
    }
}
