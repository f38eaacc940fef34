/*
 * Delayed runnable posted by EffectMode0ClickListener. It calls EditActivity.toggleEffect with
 * that listener's activity and mode 0.
 */
package org.cynefen.slideshow.activity;

final class EffectMode0Task implements Runnable {
    final EffectMode0ClickListener clickListener;

    EffectMode0Task(EffectMode0ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        EditActivity.toggleEffect(clickListener.activity, 0);
    }
}
