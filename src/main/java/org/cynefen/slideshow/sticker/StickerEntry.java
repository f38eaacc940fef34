/*
 * Mutable record for one sticker. kind picks which StickerList sublist holds it and how
 * StickerAdapter draws it, and startRatio and endRatio give its span on the timeline as fractions.
 */
package org.cynefen.slideshow.sticker;

import com.solmelin.lib.resource.MaterialResource;
import com.solmelin.lib.sticker.res.SingleStickerRes;

/**
 * 贴纸列表中的一项
 */
public final class StickerEntry {
	// 素材贴纸资源（kind=1）
	public MaterialResource resource;
	
	// 文字贴纸或GIF贴纸资源
	public SingleStickerRes singleRes;
	
	// 贴纸种类：1素材，2文字，其它种类
	public int kind = 1;
	
	// 贴纸ID
	public int id = 0;
	
	public int sortOrder = 0;
	
	public int flags = 0;
	
	// 贴纸在时间轴上的开始、结束位置（0.0~1.0）
	public float startRatio = 0.0f;
	public float endRatio = 1.0f;
	
	// 文字贴纸已改动，需重新生成缩略图
	public boolean textDirty = false;
}
