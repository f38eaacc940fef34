package com.solmelin.stickerbar.xlbsticker.stickerbar;

import com.solmelin.lib.resource.Resource;

/**
 * Told the sticker picked in the sticker bar (a StickerRes).
 */
public interface OnStickerSelectListener {
    void onStickerSelected(Resource resource);
}
