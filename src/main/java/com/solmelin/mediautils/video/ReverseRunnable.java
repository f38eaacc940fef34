/*
 * Passes a thread's start straight to ReverseProcessor.run, so the processor's work happens on
 * whichever thread runs this object.
 */
package com.solmelin.mediautils.video;

/**
 * The worker thread of a ReverseProcessor.
 */
final class ReverseRunnable implements Runnable {
    final ReverseProcessor processor;

    ReverseRunnable(ReverseProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void run() {
        processor.run();
    }
}
