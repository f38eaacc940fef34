/*
 * Adapts ProgressListener callbacks to an AudioProcessor, reporting each fraction as stage 2
 * tagged with the index fixed at construction.
 */
package org.cynefen.audio;

final class StepProgressListener implements ProgressListener {
    final int index;
    final AudioProcessor processor;

     StepProgressListener(AudioProcessor audioProcessor, int index) {
        this.processor = audioProcessor;
        this.index = index;
    }

     @Override
    public final void onProgress(float progress) {
        this.processor.notifyProgress(2, progress, this.index);
    }
}
