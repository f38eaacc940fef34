package org.cynefen.lib.filter.gpu.transition;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.cynefen.mediautils.opengl.ShaderUtils;
import org.cynefen.slideshow.save.VideoImage;

/**
 * Draws the frame, then the images of the current moment over it (stickers, watermark): each
 * image's bitmap at its x, y, width and height in output pixels, y from the top, blended by its
 * alpha. The images come from setImages, which the composer calls with the ones visible now.
 */
public class ImageOverlay extends GPUImageFilter {

    private final List<VideoImage> images = new ArrayList<VideoImage>();
    private final Map<Bitmap, Integer> textures = new IdentityHashMap<Bitmap, Integer>();
    private final FloatBuffer imageCube = ByteBuffer.allocateDirect(8 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
    private final FloatBuffer imageTexture = ByteBuffer.allocateDirect(8 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();

    public ImageOverlay() {
        super();
        imageTexture.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
    }

    /** The list is copied; images without a usable bitmap are skipped when drawing. */
    public void setImages(List<VideoImage> visibleImages) {
        synchronized (images) {
            images.clear();
            if (visibleImages != null) {
                images.addAll(visibleImages);
            }
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        if (!initialized || outputWidth <= 0 || outputHeight <= 0) {
            return;
        }
        List<VideoImage> drawn;
        synchronized (images) {
            drawn = new ArrayList<VideoImage>(images);
        }
        Map<Bitmap, Integer> used = new IdentityHashMap<Bitmap, Integer>();
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        for (VideoImage image : drawn) {
            Bitmap bitmap = image.bitmap;
            if (bitmap == null || bitmap.isRecycled() || image.width <= 0 || image.height <= 0) {
                continue;
            }
            Integer texture = textures.get(bitmap);
            if (texture == null) {
                texture = ShaderUtils.loadTexture(bitmap, NO_TEXTURE);
                textures.put(bitmap, texture);
            }
            used.put(bitmap, texture);
            float left = 2.0f * image.x / outputWidth - 1.0f;
            float right = 2.0f * (image.x + image.width) / outputWidth - 1.0f;
            float top = 1.0f - 2.0f * image.y / outputHeight;
            float bottom = 1.0f - 2.0f * (image.y + image.height) / outputHeight;
            imageCube.put(new float[] {left, bottom, right, bottom, left, top, right, top}).position(0);
            super.onDraw(texture, imageCube, imageTexture);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
        deleteTexturesExcept(used);
    }

    @Override
    public void destroy() {
        deleteTexturesExcept(new IdentityHashMap<Bitmap, Integer>());
        super.destroy();
    }

    /** Deletes the textures of bitmaps no longer shown, so a new bitmap is uploaded afresh. */
    private void deleteTexturesExcept(Map<Bitmap, Integer> kept) {
        Iterator<Map.Entry<Bitmap, Integer>> entries = textures.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Bitmap, Integer> entry = entries.next();
            if (!kept.containsKey(entry.getKey())) {
                GLES20.glDeleteTextures(1, new int[] {entry.getValue()}, 0);
                entries.remove();
            }
        }
    }
}
