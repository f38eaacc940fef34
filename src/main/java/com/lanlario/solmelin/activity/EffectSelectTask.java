/*
 * Applies the current effect list to the preview, prepares the clips again with EffectRefreshTask
 * as the callback, stops the preview and shows the effect list view.
 */
package com.lanlario.solmelin.activity;

final class EffectSelectTask implements Runnable {
    final EffectSelectListener parent;

    EffectSelectTask(EffectSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.activity.previewView.setEffect(parent.activity.effectList);
        // The callback is set before prepare is called, so it is in place when preparation
        // completes.
        parent.activity.clipManager.setOnPreparedCallback(new EffectRefreshTask(this));
        parent.activity.clipManager.prepare();
        parent.activity.previewView.stop();
        parent.activity.showEffectListView();
    }
}
