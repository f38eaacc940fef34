/*
 * Forwards native processing progress to an AudioProcessor as stage 3, turning a 0 to 100 percent
 * into a fraction and ignoring the native stage.
 */
package org.cynefen.audio;

import com.solmelin.audioutils.jninative.AudioNativeUtils;

final class NativeProgressListener implements AudioNativeUtils.AudioNativeUtilsListener {
    final AudioProcessor processor;

     NativeProgressListener(AudioProcessor audioProcessor) {
        this.processor = audioProcessor;
    }

     @Override
    public final void onAudioNativeUtilsProcessing(int stage, int percent) {
        this.processor.notifyProgress(3,(percent * 1.0f) / 100.0f, 0);
    }
}
