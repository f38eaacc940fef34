/*
 * Empty marker type; StickerAdapter holds one in its listener field.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

public interface StickerListMarker {
}
