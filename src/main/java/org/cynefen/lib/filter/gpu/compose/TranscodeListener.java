package org.cynefen.lib.filter.gpu.compose;

/**
 * Callbacks for one transcode: start, progress updates, error and completion.
 */
public interface TranscodeListener {
    void onStart();
    void onProgress(float value);
    void onError();
    void onComplete();
}
