package org.cynefen.audio;

/**
 * Callback for recording start, fractional progress, and error messages.
 */
public interface RecordCallback {

     void onStart();
     void onProgress(float progress);
     void onError(String message);


}
