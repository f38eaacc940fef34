/*
 * Callback for a tapped sticker; category holds a StickerType value.
 */
package com.solmelin.lib.sticker.fragment;

import com.solmelin.lib.resource.MaterialResource;

public interface OnStickerSelectedListener {
    void onStickerSelected(MaterialResource resource, int category);
}
