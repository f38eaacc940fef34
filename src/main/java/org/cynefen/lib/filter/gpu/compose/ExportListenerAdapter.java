package org.cynefen.lib.filter.gpu.compose;

import org.cynefen.audio.RecordCallback;

/**
 * Forwards RecordCallback events to VideoComposer's handler. Progress is posted at most once per
 * 500 ms, with lastFrameNanos holding milliseconds.
 */
final class ExportListenerAdapter implements RecordCallback {
    final VideoComposer owner;

    ExportListenerAdapter(VideoComposer owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        this.owner.audioMixer = null;
        this.owner.handler.sendEmptyMessage(280);
    }

    @Override
    public final void onError(String tempFile) {
        this.owner.audioTempPath = tempFile;
        this.owner.audioMixer = null;
        this.owner.handler.sendEmptyMessage(279);
    }

    @Override
    public final void onProgress(float progress) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.owner.lastFrameNanos > 500) {
            this.owner.lastFrameNanos = currentTimeMillis;
            this.owner.handler.post(new ProgressPoster(this, progress));
        }
    }
}
