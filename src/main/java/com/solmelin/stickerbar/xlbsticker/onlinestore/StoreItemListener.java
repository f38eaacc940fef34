package com.solmelin.stickerbar.xlbsticker.onlinestore;

import com.solmelin.stickerbar.xlbsticker.onlinestore.model.StickerItem;

/**
 * Told the store group the user tapped.
 */
public interface StoreItemListener {
    void onItemClick(StickerItem item);
}
