/*
 * Relays the native reverse's percent to the processor's current progress listener, read once per
 * call. Nothing is relayed after cancel, or after release has cleared the listener.
 */
package com.solmelin.mediautils.video;

import com.solmelin.mediautils.video.jninative.OnReverseUtilsListener;

/**
 * Passes the native reverse's percent on to the processor's listener.
 */
final class ReversePercentListener implements OnReverseUtilsListener {
    final ReverseProcessor processor;

    ReversePercentListener(ReverseProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onReverseUtilsProcessing(int percent) {
        ReverseProgressListener listener = processor.progressListener;
        if (listener != null && !processor.cancelled) {
            listener.onConvertProgress(percent);
        }
    }
}
