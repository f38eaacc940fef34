/*
 * Renders a slideshow into a video. startConvert validates the parameters, builds a
 * SlideController with images, theme, effects and overlays, computes the total length in frames
 * and starts runConvert on a new thread through ConvertRunnable. runConvert sets up a GpuRenderer
 * and a GPUVideoRenderer, renders every frame through the controller, then tears everything down.
 * Progress is split between the two stages: ConverterEventRelay scales frame progress into
 * 0..progressScale, and ScaledProgressListener maps the renderer's later work onto the remaining
 * progressOffset. The helper classes read and write the package-private fields directly.
 * runConvert returns 0 on success, -1 on failure and -2 when cancelled.
 */
package org.cynefen.slideshow.save;

import android.content.Context;

import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.slideshow.save.VideoConvertParam;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import org.cynefen.lib.filter.gpu.video.FrameListener;
import org.cynefen.lib.filter.gpu.compose.GpuRenderer;
import org.cynefen.lib.filter.gpu.video.GPUVideoRenderer;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.theme.ThemeInfo;
import org.cynefen.slideshow.theme.ThemeRepository;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.cynefen.slideshow.view.SlideController;

public final class VideoConverter {

    GpuRenderer gpuRenderer;

    private Context context = null;

    private VideoConvertParam convertParam = null;

    ConvertCallback2 listener = null;


    public List<VideoImageRes> videoImages = null;


    SlideController slideshowView = null;

    List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();

    FilterChain filterChain = new FilterChain(filters);

    
    GPUVideoRenderer videoSource = null;

    ThemeInfo theme = null;

    /**
     * Total length in frames, not milliseconds, once startConvert has run. ConverterEventRelay
     * divides by it.
     */
    int durationMs = 0;

    /**
     * Share of overall progress used by frame rendering; runConvert raises it to 1.0 when the
     * renderer needs no second pass.
     */
    float progressScale = 0.8f;
    float progressOffset = 0.2f;
    /**
     * When true, runConvert skips finishing the output and returns -2 whatever the render result.
     */
    boolean cancelled = false;

    /**
     * Last whole percent sent by ScaledProgressListener, used to suppress repeated reports.
     */
    int lastPercent = 0;

    public VideoConverter(Context context, VideoConvertParam convertParam) {
        super();
        this.context = context;
        this.convertParam = convertParam;
    }

    
    public final void setListener(ConvertCallback2 listener) {
        this.listener = listener;
    }

    /**
     * Returns -1 without starting work when the context or parameters are missing or there are no
     * images. Otherwise it returns 0 once the worker thread is running, and the real outcome
     * arrives later through the listener.
     */
    public final int startConvert() {
        if (context == null || convertParam == null) {
            return -1;
        }

        videoImages = convertParam.imageResources;
        if (videoImages == null || videoImages.size() == 0) {
            return -1;
        }
        cancelled = false;



            slideshowView = new SlideController(context, filterChain);
            slideshowView.init();
            slideshowView.setImages(videoImages);

            slideshowView.setFrameListener(new ConverterEventRelay(this));


        // A non-negative audioTrack is used as a theme id in ThemeRepository; a negative value
        // applies no theme.
        if (convertParam.audioTrack >= 0) {
            int themeId = convertParam.audioTrack;
            theme = new ThemeRepository(context).getTheme(themeId);
            slideshowView.setTheme(theme);
        }

        // Sums the theme's enter/exit durations and delays, plus each image's start time, duration
        // and transition. For example, a theme totalling 1000 ms and two images of 0 + 2000 + 500
        // give 6000. Subtracting the last transition leaves 5500 ms, which at 25 fps is 5500 * 25
        // / 1000 = 137 frames after integer division.
        durationMs = 0;
        if (videoImages != null && videoImages.size() != 0) {
            if (theme != null) {
                durationMs += theme.enterDuration 
                        + theme.exitDuration
                        + theme.enterDelay
                        + theme.exitDelay;
            }
            for (VideoImageRes image : videoImages) {
                int temp = 0;
                temp += image.startTime + image.durationMs;
                temp += image.getTransitionDuration();
                durationMs += temp;
            }
            // The last image is followed by no other slide, so its transition time is removed from
            // the total.
            durationMs -= videoImages.get(videoImages.size() - 1).getTransitionDuration();
            // convert milliseconds to a frame count
            durationMs = (durationMs * VideoConvertConfig.frameRate / 1000);
        }

        if (convertParam.effects != null && convertParam.effects.size() > 0) {
            EffectList effectList = new EffectList();
            effectList.setItems(convertParam.effects);
            slideshowView.setEffects(effectList);
        }



        if (convertParam != null) {
            if (convertParam.images != null && convertParam.images.size() > 0) {
                slideshowView.addImages(convertParam.images);
            }

            if (convertParam.gifs != null && convertParam.gifs.size() > 0) {
                slideshowView.addGifs(convertParam.gifs);
            }
        }

        // runConvert depends on slideshowView built above and returns -1 if it is null.
        ConvertRunnable r = new ConvertRunnable(this);
        new Thread(r).start();
        return 0;
    }


    
    public final int runConvert() {
        int resultCode = -1;
        if (slideshowView == null) {
            return resultCode;
        }

        // The native GPU library is initialised before any renderer is created.
        GPUImageNativeLibrary.initGpuNativeLibrary(this.context);

        try {

            // The offset is taken before progressScale may be raised, and progressBase is captured
            // at the same value. Renderer progress therefore always runs from progressBase to 1.0.
            progressOffset = 1.0f - progressScale;
            gpuRenderer = new GpuRenderer(convertParam.title);
            gpuRenderer.setup(convertParam.thumbPath, convertParam.cropX, convertParam.cropY, 
                    convertParam.cropWidth, 
                    convertParam.transitionType,
                    convertParam.filterType == 1);
            float progressBase = progressScale;
            gpuRenderer.setProgressCallback(new ScaledProgressListener(this, progressBase));
            gpuRenderer.start();
            videoSource = new GPUVideoRenderer(gpuRenderer, filterChain,
                    VideoConvertConfig.videoWidth,
                    VideoConvertConfig.videoHeight,
                    VideoConvertConfig.videoWidth,
                    VideoConvertConfig.videoHeight);
            videoSource.setBitmapMode(true);

            // without a second pass the frame rendering covers the whole progress
            if (!gpuRenderer.needsSecondPass()) {
                progressScale = 1.0f;
            }

            // start convert
            resultCode = slideshowView.render();

            // Teardown order: release the controller, delete the source images, then finish the
            // renderer, but only when not cancelled. After that, release the renderer and destroy
            // the filter chain. Full progress is reported only after all of this.
            if (slideshowView != null) {
                slideshowView.release();
                slideshowView = null;
            }
            videoSource.deleteImages();
            if (gpuRenderer != null) {
                if (!cancelled) {
                    videoSource.setFrameListener((FrameListener) null);
                    gpuRenderer.finish();
                }
                gpuRenderer.release();
                gpuRenderer = null;
            }
            if (filterChain != null) {
                filterChain.destroy();
                filterChain.clearFilters();
                filterChain = null;
            }
            videoSource = null;
            if (listener != null) {
                listener.onProgress(1.0f);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (slideshowView != null) {
                slideshowView.release();
                slideshowView = null;
            }
            try {
                if (videoSource != null) {
                    videoSource.deleteImages();
                    videoSource = null;
                }
                if (videoSource != null) {
                    videoSource.setFrameListener((FrameListener) null);
                }
                if (gpuRenderer != null) {
                    gpuRenderer.release();
                    gpuRenderer = null;
                }
            } catch (Throwable e2) {
            }
            resultCode = cancelled ? -2 : -1;

        } catch (Throwable e) {
            e.printStackTrace();
            try {
                if (slideshowView != null) {
                    slideshowView.release();
                    slideshowView = null;
                }
                if (videoSource != null) {
                    videoSource.deleteImages();
                    videoSource = null;
                }
                if (videoSource != null) {
                    videoSource.setFrameListener((FrameListener) null);
                }
                if (gpuRenderer != null) {
                    gpuRenderer.release();
                    gpuRenderer = null;
                }
            } catch (Throwable e2) {
            }
            resultCode = cancelled ? -2 : -1;
        } finally {
            // Runs on every path and nulls the renderer and filter chain, so a converter instance
            // cannot be rendered again.
            if (slideshowView != null) {
                filterChain = null;
                slideshowView.release();
                slideshowView = null;
            }

            if (filterChain != null) {
                filterChain.destroy();
                filterChain = null;
            }
            gpuRenderer = null;
        }

        // Cancellation overrides every result, including a successful render.
        return cancelled ? -2 : resultCode;
    }

}
