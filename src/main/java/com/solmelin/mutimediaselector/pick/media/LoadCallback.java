package com.solmelin.mutimediaselector.pick.media;

/**
 * Told, on the main thread, when a media load has finished; the folder data is null when the
 * library holds nothing of the kind asked for.
 */
public interface LoadCallback {
    void onLoaded(MediaFolder folder);
}
