package org.cynefen.lib.filter.gpu.compose;

/**
 * Callbacks for one transcode: finish, progress updates, error and abort.
 */
public interface TranscodeListener {
    void onFinished();
    void onProgress(float value);
    void onError();
    void onAborted();
}
