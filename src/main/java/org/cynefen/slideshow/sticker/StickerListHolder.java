/*
 * Holds the one shared StickerList, built when this holder class is first initialized.
 */
package org.cynefen.slideshow.sticker;

final class StickerListHolder {
	// 单例实例
	static final StickerList instance = new StickerList();
}
