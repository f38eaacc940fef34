/*
 * Callback installed by EffectSelectTask that prepares the preview for export once the clip
 * manager reports it is prepared.
 */
package com.lanlario.solmelin.activity;

final class EffectRefreshTask implements Runnable {
    final EffectSelectTask parent;

    EffectRefreshTask(EffectSelectTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.parent.activity.previewView.prepareExport();
    }
}
