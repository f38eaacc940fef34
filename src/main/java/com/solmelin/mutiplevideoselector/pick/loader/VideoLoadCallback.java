package com.solmelin.mutiplevideoselector.pick.loader;

/**
 * Told, on the main thread, when the video folders are loaded; null when the library holds no
 * video.
 */
public interface VideoLoadCallback {
    void onFolderLoaded(VideoFolderData folderData);
}
