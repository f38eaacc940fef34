package com.solmelin.videoeditor.activity;

/**
 * Selects an effect by index, then pushes the effect config to the player and to the effect bar.
 */
final class RefreshSelectedEffectTask implements Runnable {
    final EffectSeekListener listener;
    final int effectIndex;

    RefreshSelectedEffectTask(EffectSeekListener listener, int effectIndex) {
        this.listener = listener;
        this.effectIndex = effectIndex;
    }

    @Override
    public final void run() {
        if (this.listener.activity.effectConfig != null) {
            // The player is updated only when the selection returns non-null. The effect bar gets
            // the config whenever the config exists.
            if (this.listener.activity.effectConfig.selectEffect(this.effectIndex) != null && this.listener.activity.videoPlayer != null) {
                this.listener.activity.videoPlayer.setEffectConfig(this.listener.activity.effectConfig);
                this.listener.activity.videoPlayer.refreshEffects();
            }
            if (this.listener.activity.effectBar != null) {
                this.listener.activity.effectBar.setEffectConfig(this.listener.activity.effectConfig);
            }
        }
    }
}
