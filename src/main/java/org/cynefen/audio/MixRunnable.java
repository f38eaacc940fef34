package org.cynefen.audio;

/**
 * Runs the mix off the caller's thread.
 */
final class MixRunnable implements Runnable {
    final AudioProcessor processor;

    MixRunnable(AudioProcessor audioProcessor) {
        this.processor = audioProcessor;
    }

    @Override
    public final void run() {
        this.processor.process();
    }
}
