package com.solmelin.stickerbar.xlbsticker.stickerbar;

/**
 * FIXED groups come with the app; REMOVABLE groups were downloaded from the sticker store and can
 * be deleted.
 */
public enum StickerGroupType {
    FIXED, REMOVABLE
}
