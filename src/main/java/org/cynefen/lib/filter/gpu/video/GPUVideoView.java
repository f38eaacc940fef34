package org.cynefen.lib.filter.gpu.video;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.scale.ScaleType;
import com.solmelin.lib.filter.gpu.util.Rotation;
import com.solmelin.videoeditor.clips.VideoEditor;

/**
 * The editor's preview: a GLSurfaceView drawing the editor's frames (bitmaps or video) through a
 * GPUVideoRenderer when asked. With tracking on, finger strokes go to the FilterControl.
 */
public class GPUVideoView extends GLSurfaceView {

    public GPUVideoRenderer renderer;
    private FilterControl filterControl;
    private boolean trackEnabled = false;
    private float lastX;
    private float lastY;

    public GPUVideoView(Context context) {
        super(context);
    }

    public GPUVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the renderer, with no filter effect, and starts drawing on request.
     */
    public void initialize() {
        setEGLContextClientVersion(2);
        renderer = new GPUVideoRenderer(null, new GPUImageFilter(), 0, 0, 0, 0);
        renderer.surfaceView = this;
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * The editor draws its video through this view's renderer.
     */
    public void setEditor(VideoEditor editor) {
        editor.setRenderer(renderer);
    }

    public void refreshFrame() {
        renderer.complete();
        requestRender();
    }

    public void stopRendering() {
        renderer.stop();
    }

    /**
     * Frees the renderer's GL objects on the GL thread.
     */
    public void release() {
        queueEvent(new ReleaseTask(renderer));
    }

    /**
     * Takes effect with the next frame drawn.
     */
    public void setFilter(GPUImageFilter filter) {
        renderer.setFilter(filter);
    }

    /**
     * Takes effect at once: the current frame is drawn again with it.
     */
    public void applyFilter(GPUImageFilter filter) {
        renderer.setFilter(filter);
        requestRender();
    }

    public void setFilterControl(FilterControl filterControl) {
        this.filterControl = filterControl;
    }

    public void setTrackEnabled(boolean trackEnabled) {
        this.trackEnabled = trackEnabled;
    }

    public void setScaleType(ScaleType scaleType) {
        renderer.setScaleType(scaleType);
        requestRender();
    }

    public void setVideoRotation(Rotation rotation) {
        renderer.setRotation(rotation);
        requestRender();
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        renderer.setFlipHorizontal(flipHorizontal);
        requestRender();
    }

    public void setFlipVertical(boolean flipVertical) {
        renderer.setFlipVertical(flipVertical);
        requestRender();
    }

    public void setBitmapMode(boolean bitmapMode) {
        renderer.setBitmapMode(bitmapMode);
        requestRender();
    }

    public void setSourceSize(int width, int height) {
        renderer.setImageSize(width, height);
        requestRender();
    }

    /**
     * The colour shown around the picture; the view itself stays a GL surface.
     */
    @Override
    public void setBackgroundColor(int color) {
        renderer.setBackgroundColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f,
                Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
        requestRender();
    }

    /**
     * Strokes go to the FilterControl in GL coordinates while tracking is on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!trackEnabled || filterControl == null || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        float x = 2.0f * event.getX() / getWidth() - 1.0f;
        float y = 1.0f - 2.0f * event.getY() / getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                filterControl.setSize(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                filterControl.setClearColor(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                filterControl.reset();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
