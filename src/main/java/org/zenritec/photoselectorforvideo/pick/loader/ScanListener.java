package org.zenritec.photoselectorforvideo.pick.loader;

/**
 * Told, on the main thread, when a picture scan has finished; the folder list is null when no
 * picture was found.
 */
public interface ScanListener {
    void onFolderPicked(FolderList images);
}
