/*
 * Delayed runnable posted by EffectMode2ClickListener. It calls EditActivity.toggleEffect with
 * that listener's activity and mode 2.
 */
package org.cynefen.slideshow.activity;

final class EffectMode2Task implements Runnable {
    final EffectMode2ClickListener clickListener;

    EffectMode2Task(EffectMode2ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        EditActivity.toggleEffect(clickListener.activity, 2);
    }
}
