/*
 * Runnable posted to the activity handler that deletes one effect by index, then pushes the
 * shortened list to the preview and to the effect list view.
 */
package com.lanlario.solmelin.activity;

final class EffectApplyTask implements Runnable {
    final EffectSeekListener parent;
    final int index;

    EffectApplyTask(EffectSeekListener parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final void run() {
        if (parent.activity.effectList != null) {
            // The preview is given the list and prepared for export only when an item was actually
            // removed. The list view is refreshed either way.
            if (parent.activity.effectList.removeItemAt(index) != null && parent.activity.previewView != null) {
                parent.activity.previewView.setEffect(parent.activity.effectList);
                parent.activity.previewView.prepareExport();
            }
            if (parent.activity.effectListView != null) {
                parent.activity.effectListView.applyEffect(parent.activity.effectList);
            }
        }
    }
}
