package com.solmelin.lib.filter.gpu.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.opengl.GLES20;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.util.TextureRotationUtil;
import com.solmelin.slideshow.save.VideoGif;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cynefen.mediautils.opengl.ShaderUtils;

/**
 * Draws the frame, then the animated GIF stickers of the current moment over it. Each VideoGif is
 * the GIF file at stickerName, shown from startTime to endTime (ms) on the quad of its cornerPoints
 * (x, y pairs in -1..1, in the order bottom-left, bottom-right, top-left, top-right); the GIF plays
 * from its start time on, looping. updateTime sets the moment drawn next.
 */
public class GifFilter extends GPUImageFilter {

    private final Context context;
    private final List<VideoGif> gifs = new ArrayList<VideoGif>();
    private final Map<String, Movie> movies = new HashMap<String, Movie>();
    private final Map<VideoGif, Bitmap> frames = new HashMap<VideoGif, Bitmap>();
    private final Map<VideoGif, Integer> textures = new HashMap<VideoGif, Integer>();
    private final FloatBuffer quad = ByteBuffer.allocateDirect(8 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
    private final FloatBuffer quadTexture = ByteBuffer.allocateDirect(8 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
    private volatile long timeMs = 0;

    public GifFilter(Context context) {
        super();
        this.context = context;
        quadTexture.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
    }

    public void setGifs(List<VideoGif> list) {
        synchronized (gifs) {
            gifs.clear();
            if (list != null) {
                gifs.addAll(list);
            }
        }
    }

    public void updateTime(long timeMs) {
        this.timeMs = timeMs;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        if (!initialized) {
            return;
        }
        List<VideoGif> drawn;
        synchronized (gifs) {
            drawn = new ArrayList<VideoGif>(gifs);
        }
        long now = timeMs;
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        for (VideoGif gif : drawn) {
            if (gif == null || now < gif.startTime || now > gif.endTime || gif.cornerPoints == null
                    || gif.cornerPoints.length < 8) {
                continue;
            }
            Bitmap frame = frameAt(gif, (long) (now - gif.startTime));
            if (frame == null) {
                continue;
            }
            Integer texture = textures.get(gif);
            texture = ShaderUtils.loadTexture(frame, texture == null ? NO_TEXTURE : texture);
            textures.put(gif, texture);
            quad.put(gif.cornerPoints, 0, 8).position(0);
            super.onDraw(texture, quad, quadTexture);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * The GIF's frame at the given time into it, drawn into the gif's own bitmap; null when the
     * file cannot be read as a GIF.
     */
    private Bitmap frameAt(VideoGif gif, long elapsedMs) {
        Movie movie = movieOf(gif.stickerName);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return null;
        }
        Bitmap frame = frames.get(gif);
        if (frame == null || frame.isRecycled()) {
            frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            frames.put(gif, frame);
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) (elapsedMs % duration) : 0);
        frame.eraseColor(Color.TRANSPARENT);
        movie.draw(new Canvas(frame), 0, 0);
        return frame;
    }

    private Movie movieOf(String path) {
        if (path == null) {
            return null;
        }
        if (!movies.containsKey(path)) {
            Movie movie = null;
            try {
                movie = path.startsWith("file:///android_asset/")
                        ? decodeAsset(path.substring(22))
                        : Movie.decodeFile(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            movies.put(path, movie);
        }
        return movies.get(path);
    }

    private Movie decodeAsset(String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            return Movie.decodeStream(in);
        } finally {
            in.close();
        }
    }

    @Override
    public void destroy() {
        for (Integer texture : textures.values()) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        textures.clear();
        for (Bitmap frame : frames.values()) {
            if (frame != null && !frame.isRecycled()) {
                frame.recycle();
            }
        }
        frames.clear();
        movies.clear();
        super.destroy();
    }
}
