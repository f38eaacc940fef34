package com.lanlario.solmelin.activity;

/**
 * Removes the effect at index; only a non-null removal updates the video view, but the list view
 * is refreshed either way.
 */
final class EffectApplyTask implements Runnable {
    final EffectSeekListener parent;
    final int index;

    EffectApplyTask(EffectSeekListener parent, int i) {
        this.parent = parent;
        this.index = i;
    }

    @Override
    public final void run() {
        if (parent.activity.effectLibrary != null) {
            if (parent.activity.effectLibrary.removeEffect(index) != null && parent.activity.videoView != null) {
                parent.activity.videoView.setEffect(parent.activity.effectLibrary);
                parent.activity.videoView.prepareExport();
            }
            if (parent.activity.effectListView != null) {
                parent.activity.effectListView.setEffects(parent.activity.effectLibrary);
            }
        }
    }
}
