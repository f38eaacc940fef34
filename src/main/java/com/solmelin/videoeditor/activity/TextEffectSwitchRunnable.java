/*
 * Posted when the text button becomes the stored overlay view. It clears the toolbar before
 * opening the text effect panel.
 */
package com.solmelin.videoeditor.activity;

final class TextEffectSwitchRunnable implements Runnable {

    final TextEffectClickListener click;

    TextEffectSwitchRunnable(TextEffectClickListener click) {
        this.click = click;
    }

    @Override
    public final void run() {
        click.activity.clearToolbar();
        VideoEditorActivity.openTextEffectPanel(click.activity);
    }
}
