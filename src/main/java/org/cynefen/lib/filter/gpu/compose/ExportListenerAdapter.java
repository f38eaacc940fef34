/*
 * Bridges the audio mixer's RecordCallback to VideoComposer by writing results into the composer's
 * fields and posting messages or runnables to its handler.
 */
package org.cynefen.lib.filter.gpu.compose;

import org.cynefen.audio.RecordCallback;

/**
 * Forwards RecordCallback events to VideoComposer's handler. Progress is posted at most once per
 * 500 ms.
 */
final class ExportListenerAdapter implements RecordCallback {
    final VideoComposer owner;

    ExportListenerAdapter(VideoComposer owner) {
        this.owner = owner;
    }

    @Override
    public final void onNotMixed() {
        this.owner.audioMixer = null;
        this.owner.handler.sendEmptyMessage(280);
    }

    @Override
    public final void onMixed(String tempFile) {
        this.owner.audioTempPath = tempFile;
        this.owner.audioMixer = null;
        this.owner.handler.sendEmptyMessage(279);
    }

    @Override
    public final void onProgress(float progress) {
        long currentTimeMillis = System.currentTimeMillis();
        // A value arriving within 500 ms of the last posted one is dropped, not queued.
        if (currentTimeMillis - this.owner.lastMixProgressMs > 500) {
            this.owner.lastMixProgressMs = currentTimeMillis;
            this.owner.handler.post(new ProgressPoster(this, progress));
        }
    }
}
