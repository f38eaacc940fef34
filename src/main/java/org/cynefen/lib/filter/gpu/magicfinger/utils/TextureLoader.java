/*
 * Loads an image from the app assets into a new OpenGL ES 2.0 texture and returns its name, or 0
 * on failure. It calls GL directly, so it must run on a thread with a current GL context.
 */
package org.cynefen.lib.filter.gpu.magicfinger.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 通过该工具类实现load图片数据
 */
public final class TextureLoader {

    /**
     * glGenTextures never hands out 0 as a name, so callers can test the result against 0. If the
     * image cannot be opened or decoded, the generated name is deleted so no empty texture is left
     * behind.
     */
    public static int loadTexture(Context context, String assetsImagePath) {
        int texture;
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        if (tex[0] == 0) {
            texture = 0;
        } else {
            InputStream inputStream = null;
            Bitmap bitmap = null;
            try {
                // 读入资源
                inputStream = context.getResources().getAssets()
                        .open(assetsImagePath, AssetManager.ACCESS_STREAMING);
                // 获取bitmap
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A decoded bitmap gets linear filtering without mipmaps and clamp-to-edge wrapping.
            // In OpenGL ES 2.0 that combination keeps non-power-of-two images complete, and
            // clamping keeps tiles at the border from sampling the opposite edge.
            if (bitmap == null || bitmap.isRecycled()) {
                GLES20.glDeleteTextures(1, tex, 0);
                texture = 0;
            } else {
                // 绑定数据
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0]);
                //设置缩小过滤为使用纹理中坐标最接近的若干个颜色，通过加权平均算法得到需要绘制的像素颜色
                GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_MIN_FILTER,
                        GLES20.GL_LINEAR);
                //设置放大过滤为使用纹理中坐标最接近的若干个颜色，通过加权平均算法得到需要绘制的像素颜色
                GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_MAG_FILTER,
                        GLES20.GL_LINEAR);
                //设置环绕方向S，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
                GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_WRAP_S,
                        GLES20.GL_CLAMP_TO_EDGE);
                //设置环绕方向T，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
                GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_WRAP_T,
                        GLES20.GL_CLAMP_TO_EDGE);
                //加载位图到纹理
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                // GL keeps its own copy after texImage2D, so the bitmap is recycled at once. The
                // binding is then reset to 0 so later texture calls do not change this texture.
                bitmap.recycle();

                //解除绑定
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                texture = tex[0];
            }
        }
        return texture;
    }
}
