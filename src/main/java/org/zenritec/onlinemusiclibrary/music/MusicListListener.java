/*
 * Result of a music-list request: the raw response body on success, or a failure with no details.
 */
package org.zenritec.onlinemusiclibrary.music;

public interface MusicListListener {
    void onSuccess(String response);

    void onFailure();
}
