/*
 * Receives progress fractions that AudioTranscoder reports after each nonempty encoded buffer.
 */
package org.cynefen.lib.filter.gpu.compose;

public interface ProgressCallback {
    void onProgress(float progress);
}
