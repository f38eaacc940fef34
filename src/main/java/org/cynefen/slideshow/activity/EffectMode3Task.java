/*
 * Delayed runnable posted by EffectMode3ClickListener. It calls EditActivity.toggleEffect with
 * that listener's activity and mode 3.
 */
package org.cynefen.slideshow.activity;

final class EffectMode3Task implements Runnable {
    final EffectMode3ClickListener clickListener;

    EffectMode3Task(EffectMode3ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        EditActivity.toggleEffect(clickListener.activity, 3);
    }
}
