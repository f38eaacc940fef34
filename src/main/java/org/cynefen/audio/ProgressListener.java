/*
 * Receives fractional progress, such as the copied share reported by AudioRecorder.pcmToWav.
 */
package org.cynefen.audio;

public interface ProgressListener {

     void onProgress(float progress);
}
