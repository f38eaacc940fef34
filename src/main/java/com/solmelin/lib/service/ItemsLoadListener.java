package com.solmelin.lib.service;

/**
 * Told, on the main thread, when a photo load has finished; the result is null when no picture
 * was found.
 */
public interface ItemsLoadListener {
    void onItemsLoaded(PhotoLoadResult photoLoadResult);
}
