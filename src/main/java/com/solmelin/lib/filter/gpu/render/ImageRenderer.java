package com.solmelin.lib.filter.gpu.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.scale.ScaleType;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cynefen.lib.filter.gpu.video.GPUVideoRenderer;

/**
 * Shows one still image through a filter on a GLSurfaceView, drawn on request. The drawing is a
 * GPUVideoRenderer's in bitmap mode.
 */
public class ImageRenderer implements GLSurfaceView.Renderer {

    private final GPUVideoRenderer renderer;
    private GLSurfaceView surfaceView;

    /**
     * The context is not needed for drawing.
     */
    public ImageRenderer(Context context) {
        renderer = new GPUVideoRenderer(null, new GPUImageFilter(), 0, 0, 0, 0);
        renderer.setBitmapMode(true);
    }

    /**
     * Draws on the view from now on; translucent gives the surface an alpha channel, so what is
     * behind the view shows where nothing is drawn.
     */
    public void setGLSurfaceView(GLSurfaceView view, Boolean translucent) {
        surfaceView = view;
        surfaceView.setEGLContextClientVersion(2);
        if (translucent) {
            surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            surfaceView.setZOrderOnTop(true);
        }
        surfaceView.setRenderer(this);
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        surfaceView.requestRender();
    }

    /**
     * Back to the plain picture: the filter becomes one with no effect.
     */
    public void init() {
        setFilter(new GPUImageFilter());
    }

    public void setFilter(GPUImageFilter filter) {
        renderer.setFilter(filter);
        requestRender();
    }

    public void setScaleType(ScaleType scaleType) {
        renderer.setScaleType(scaleType);
    }

    public void setBackgroundColor(int color) {
        renderer.setBackgroundColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f,
                Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
        requestRender();
    }

    /**
     * Takes the image for the next frame drawn; may be called from any thread.
     */
    public void setBitmap(Bitmap bitmap) {
        renderer.setImageBitmap(bitmap);
    }

    /**
     * Takes the image and draws it.
     */
    public void setImage(Bitmap bitmap) {
        setBitmap(bitmap);
        requestRender();
    }

    private void requestRender() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        renderer.onSurfaceCreated(gl, config);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        renderer.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        renderer.onDrawFrame(gl);
    }
}
