package org.cynefen.lib.filter.gpu.compose;

/**
 * Runs an AudioTranscoder's transcode loop on its own thread.
 */
final class AudioTranscodeRunnable implements Runnable {
    final AudioTranscoder transcoder;

    AudioTranscodeRunnable(AudioTranscoder transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public final void run() {
        transcoder.transcode();
    }
}
