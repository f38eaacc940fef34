package com.solmelin.mediautils.video;

/**
 * Hears a ReverseProcessor run, on its worker thread: progress in percent, then done or an error
 * code (1 the input is gone, other values from the native reverse).
 */
public interface ReverseProgressListener {
    void onConvertError(int errorCode);

    void onConvertDone();

    void onConvertProgress(int percent);
}
