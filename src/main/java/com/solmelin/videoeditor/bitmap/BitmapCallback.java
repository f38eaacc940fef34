package com.solmelin.videoeditor.bitmap;

import android.graphics.Bitmap;

import com.solmelin.videoeditor.resouce.InputRes;

/**
 * Called on the loader handler's thread. The bitmap is null when loading failed, and the resource
 * is null for path requests.
 */
public abstract interface BitmapCallback {
	/**
	 * @brief 图片加载完成后，回调此方法并让使用者使用此图片的入口
	 * @param bitmap
	 * @param resource
	 */
	public abstract void onBitmapLoaded(Bitmap bitmap,
			InputRes resource);
}
