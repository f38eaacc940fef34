package com.solmelin.mutimediaselector.pick.loader;

import android.graphics.Bitmap;

/**
 * 图片加载回调接口
 */
public interface BitmapCallback {

    /**
     * 描述：载入时间轴图片回调接口函数
     * @param bitmap 载入图片
     * @param imgId 图片Id
     */
    public void onBitmapLoaded(Bitmap bitmap, String imgId);
}
