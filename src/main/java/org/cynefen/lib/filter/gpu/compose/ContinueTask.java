package org.cynefen.lib.filter.gpu.compose;

/**
 * Runs the composer's video tick again, while writes are skipped.
 */
final class ContinueTask implements Runnable {
    final VideoComposer composer;

    ContinueTask(VideoComposer composer) {
        this.composer = composer;
    }

    @Override
    public final void run() {
        composer.onVideoTick();
    }
}
