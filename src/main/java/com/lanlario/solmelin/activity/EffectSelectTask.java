package com.lanlario.solmelin.activity;

final class EffectSelectTask implements Runnable {
    final EffectSelectListener parent;

    EffectSelectTask(EffectSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.activity.videoView.setEffect(parent.activity.effectLibrary);
        // Set before reload, so the callback is in place when loading completes.
        parent.activity.inputList.setOnLoadedTask(new EffectRefreshTask(this));
        parent.activity.inputList.reload();
        parent.activity.videoView.stop();
        parent.activity.showEffectList();
    }
}
