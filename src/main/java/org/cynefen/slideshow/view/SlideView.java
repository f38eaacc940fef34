/*
 * Frame layout that inflates view_slide, hosts a GPU rendering view and a sticker canvas, and
 * builds a SlideController that shares its filter chain. The controller reports back through a
 * SlideViewListener, and the static helpers post sticker visibility and drawing tasks to the
 * view's handler. Sticker events from the canvas update the current sticker and are forwarded to
 * every registered listener. Deleting a sticker also recycles its bitmap when the view's own list
 * holds that bitmap.
 */
package org.cynefen.slideshow.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solmelin.lib.filter.gpu.GPUImageView;
import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.sticker.drawonview.LHHStickerCanvasView;
import com.solmelin.lib.sticker.listener.StickerListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;
import com.solmelin.slideshow.sticker.GifStickerCanvasView;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.sticker.StickerList;

public class SlideView extends FrameLayout implements StickerListener {
    SlideMarker player = null;
    private Context context = null;
    /**
     * Bound to the looper of the thread that builds the view, so every task posted by the helpers
     * runs there.
     */
    Handler handler = new Handler();
    /**
     * 滤镜链
     */
    private FilterChain filterGroup = new FilterChain(new ArrayList<>());
    SlideController slideController = null;

    // Posts the progress to the UI thread when a sticker list is set
    static void postProgress(SlideView view, float progress) {
        if (view.stickerList != null) {
            view.handler.post(new UpdateVisibilityTask(view, progress));
        }
    }

    /**
     * Posts a DrawStickerTask for the position; unlike postProgress, it posts even when no sticker
     * list is set.
     */
    static void postPosition(SlideView view, int position) {
        view.handler.post(new DrawStickerTask(view, position));
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 底层渲染view
     */
    GPUImageView gpuImageView;
    /**
     * 效果view
     */
    LHHStickerCanvasView stickerView;

    private void initView(Context context) {
        // Stores the application context instead of the caller's; the inflater and the
        // SlideController both use it.
        this.context = context.getApplicationContext();

        Log.i("SlideShow", "SlideView initView");
        LayoutInflater inflater = (LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // XML->View
        inflater.inflate(R.layout.view_slide, this, true);

        // The layout's sticker_view must be a GifStickerCanvasView, or the cast throws
        // ClassCastException.
        stickerView = (GifStickerCanvasView) findViewById(R.id.sticker_view);
        stickerView.setup();
        stickerView.enable();
        stickerView.setStickerListener(this);
        // The field has no initializer, so the list is created here and the forwarding loops see
        // it empty until listeners are added.
        if (stickerListeners == null) {
            stickerListeners = new ArrayList<StickerListener>();
        }

        gpuImageView = (GPUImageView) findViewById(R.id.gpuImageView);
        // The renderer is initialized only when the GPU view already has one.
        if (gpuImageView.renderer != null) {
            gpuImageView.renderer.init();
        }
        // The controller is built with this view's filterGroup, and its events go to a
        // SlideViewListener that wraps this view.
        this.slideController = new SlideController(this.context, filterGroup);
        this.slideController.listener = new SlideViewListener(this);
    }

    private SingleStickerRes currentSticker;

    @Override
    public final void onStickerSelected(SingleStickerRes singleStickerRes) {
        currentSticker = singleStickerRes;
        if (this.stickerListeners != null) {
            for (StickerListener stickerListener : this.stickerListeners)
                stickerListener.onStickerSelected(singleStickerRes);
        }
    }

    StickerList stickerList;

    /**
     * Bitmaps this view recycles when their sticker is deleted, matched by identity.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();

    @Override
    public final void onStickerDeleted() {
        // Removes the canvas's current sticker and recycles its bitmap only when that same
        // instance is in bitmaps; other bitmaps are left alone.
        if ((currentSticker != null) && (this.stickerView != null)) {
            this.stickerView.removeCurrentSticker();

            Bitmap bitmap = currentSticker.getBitmap();
            for (int i = 0; i < bitmaps.size(); i++) {
                if (bitmap == bitmaps.get(i)) {
                    bitmaps.remove(bitmap);
                    bitmap.recycle();
                    break;
                }
            }
            currentSticker = null;
        }

        if (this.stickerListeners != null) {
            for (StickerListener stickerListener : this.stickerListeners)
                stickerListener.onStickerDeleted();
        }
    }

    @Override
    public final void onStickerDeselected() {
        currentSticker = null;
        if (this.stickerListeners != null) {
            for (StickerListener stickerListener : this.stickerListeners)
                stickerListener.onStickerDeselected();
        }
    }

    private List<StickerListener> stickerListeners;

    @Override
    public final void onStickerUpdated() {
        if (this.stickerListeners != null) {
            for (StickerListener stickerListener : this.stickerListeners) {
                stickerListener.onStickerUpdated();
            }
        }
    }

    @Override
    public final void onStickerAction() {
    }

    @Override
    public final void onStickerFocused(
            SingleStickerRes singleStickerRes) {
        this.currentSticker = singleStickerRes;
    }

}
