/*
 * Runnable that pushes the editor's effect configuration to the player and the effect bar. The
 * player gets setEffect and then prepareExport only when the entry at effectIndex exists and a
 * player is present. The bar is refreshed whenever effectConfig is non-null, and without an
 * effectConfig nothing happens.
 */
package com.solmelin.videoeditor.activity;

final class RefreshSelectedEffectTask implements Runnable {
    final EffectSeekListener listener;
    final int effectIndex;

    RefreshSelectedEffectTask(EffectSeekListener listener, int effectIndex) {
        this.listener = listener;
        this.effectIndex = effectIndex;
    }

    @Override
    public final void run() {
        if (this.listener.editor.effectConfig != null) {
            if (this.listener.editor.effectConfig.getItemAt(this.effectIndex) != null && this.listener.editor.videoPlayer != null) {
                this.listener.editor.videoPlayer.setEffect(this.listener.editor.effectConfig);
                this.listener.editor.videoPlayer.prepareExport();
            }
            if (this.listener.editor.effectBar != null) {
                this.listener.editor.effectBar.setData(this.listener.editor.effectConfig);
            }
        }
    }
}
