/*
 * Delayed runnable posted by EffectMode1ClickListener. It calls EditActivity.toggleEffect with
 * that listener's activity and mode 1.
 */
package org.cynefen.slideshow.activity;

final class EffectMode1Task implements Runnable {
    final EffectMode1ClickListener clickListener;

    EffectMode1Task(EffectMode1ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        EditActivity.toggleEffect(clickListener.activity, 1);
    }
}
