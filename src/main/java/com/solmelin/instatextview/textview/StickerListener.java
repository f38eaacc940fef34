/*
 * Listener told when a single sticker resource is added or removed.
 */
package com.solmelin.instatextview.textview;

import com.solmelin.lib.sticker.res.SingleStickerRes;

public interface StickerListener {
    
    void onStickerAdded(SingleStickerRes res);
    
    void onStickerRemoved(SingleStickerRes res);
}
