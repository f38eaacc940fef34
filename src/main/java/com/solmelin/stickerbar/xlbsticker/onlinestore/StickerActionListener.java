package com.solmelin.stickerbar.xlbsticker.onlinestore;

/**
 * Actions sent from the download view to its host.
 */
public interface StickerActionListener {
    void onActionRequested();

    /**
     * name is the sticker set's name.
     */
    void onActionRequested(String name);
}
