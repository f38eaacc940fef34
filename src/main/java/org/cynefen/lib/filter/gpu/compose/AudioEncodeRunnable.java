package org.cynefen.lib.filter.gpu.compose;

/**
 * The composer's audio thread: mixes the clips' sound and the music into the temporary WAV, while
 * the video goes on encoding. The mixer's result comes back as message 279 or 280.
 */
final class AudioEncodeRunnable implements Runnable {
    final VideoComposer composer;

    AudioEncodeRunnable(VideoComposer composer) {
        this.composer = composer;
    }

    @Override
    public final void run() {
        composer.mixAudioTracks();
    }
}
