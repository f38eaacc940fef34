package org.cynefen.slideshow.save;

/**
 * onSuccess and onFailure are called on the conversion worker thread. A cancelled conversion gets
 * neither.
 */
public interface ConvertCallback2 {
    /**
     * call when convert success
     */
    void onSuccess();

    /**
     * call when the convert progress changes
     * @param progress
     */
    void onProgress(float progress);

    /**
     * call when convert failure
     */
    void onFailure();
}
