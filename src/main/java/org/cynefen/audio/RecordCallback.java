package org.cynefen.audio;

/**
 * Callback for a mix: the mixed file, fractional progress, or no mix made.
 */
public interface RecordCallback {

     void onNotMixed();
     void onProgress(float progress);
     void onMixed(String path);


}
