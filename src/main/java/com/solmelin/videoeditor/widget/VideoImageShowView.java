/*
 * Hosts a GPU video surface, a start button and a sticker canvas, all inflated from one layout,
 * and passes playback, audio, music, filter, effect, sticker and export calls on to a VideoEditor
 * that it creates itself. The editor reports back through the PlaybackCallback and RefreshListener
 * methods, which either adjust the GPU view directly or post tasks onto a main-thread Handler.
 * Sizing runs on shared state: scaleMode, the stored source width and height, baseHeight and the
 * background settings. applyLayout, setAspectLayout and applyInsideLayout read that state to
 * compute an output size for export and a texture size for the screen. They then resize the video
 * and sticker views, shift the stickers to match and push both sizes to the editor. setBaseHeight
 * needs a non-zero height before any layout gives a visible size, and after release() videoView is
 * null, so every call that checks it does nothing.
 */
package com.solmelin.videoeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.util.Rotation;
import com.solmelin.lib.sticker.image.StickerImage;
import com.solmelin.lib.sticker.drawonview.LHHStickerCanvasView;
import com.solmelin.lib.sticker.listener.StickerCanvasListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;
import com.solmelin.lib.sticker.model.StickerItem;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.slideshow.sticker.GifStickerCanvasView;
import com.solmelin.videoeditor.clips.PlaybackCallback;
import com.solmelin.videoeditor.clips.RefreshListener;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.clips.StickerController;
import com.solmelin.videoeditor.clips.StickerListener;
import com.solmelin.videoeditor.clips.VideoEditor;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicFingerManager;
import org.cynefen.lib.filter.gpu.magicfinger.model.ParticleTrack;
import org.cynefen.lib.filter.gpu.video.GPUVideoView;
import org.cynefen.lib.filter.gpu.video.FilterControl;
import org.cynefen.mediautils.media.PlaybackDefaults;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.sticker.StickerList;

/**
 * 视频/图片预览View，包含GPU渲染层与贴纸层
 */
public class VideoImageShowView extends RelativeLayout implements PlaybackCallback,
        RefreshListener {

    /**
     * Kept here so that onDurationChanged can check whether the sticker list has items.
     */
    StickerList stickerList;

    /** 进度变化监听 */
    private PreviewTouchListener sizeListener;

    /** 回调处理Handler */
    private Handler mainHandler = new Handler();
    /** 编辑引擎 */
    VideoEditor engine = null;
    /** 视频渲染View */
    GPUVideoView videoView;

    /** 开始按钮 */
    ImageView startButton;

    /** 贴纸编辑器 */
    StickerController stickerController = null;
    /** 贴纸编辑View */
    GifStickerCanvasView stickerView;

    /** 基准尺寸 */
    private int baseHeight;

    /** 输出宽 */
    int outputWidth = 720;
    /** 输出高 */
    int outputHeight = 720;
    /** 比例宽 */
    private int sourceWidth;
    /** 比例高 */
    private int sourceHeight;

    /** 是否关闭进度更新回调 */
    boolean callbackSuppressed = false;

    /** 当前缩放模式 */
    private int scaleMode = 3;
    private float[] cropBounds = {0, 0, 1, 1};

    /** 模糊值 */
    private int blurRadius = 16;
    /** 背景纯色 */
    private int backgroundColor = Color.BLACK;
    /** 是否是默认背景 */
    private boolean useDefaultBackground = true;

    Handler delayHandler = new Handler();
    /**
     * Kept so that rebuildVideoView can construct a replacement GPUVideoView with the same
     * context.
     */
    Context context;

    /**
     * Every constructor calls initViews after super, so the child views, the editor and the
     * sticker controller already exist when construction returns.
     */
    public VideoImageShowView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VideoImageShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public VideoImageShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * Stays 0 until applyInsideLayout or setAspectLayout stores a non-zero source size;
     * applyLayout never changes it.
     */
    public final int getSourceWidth() {
        return sourceWidth;
    }

    public final int getSourceHeight() {
        return sourceHeight;
    }


    /**
     * This listener receives preview size changes, play state, progress and music time updates;
     * every call site checks it for null first.
     */
    public final void setSizeListener(PreviewTouchListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    /**
     * The preview is laid out again at once in the current mode, a chosen ratio (mode 7, or mode 3
     * with a stored source size) included. Until this is called, baseHeight is 0 and every
     * computed texture size is 0.
     */
    public final void setBaseHeight(int baseHeight) {
        this.baseHeight = baseHeight;
        if (scaleMode == 7) {
            setAspectLayout(7, sourceWidth, sourceHeight);
        } else if (scaleMode == 3 && sourceWidth != 0) {
            // Mode 3 with no stored source size goes to applyLayout instead, which takes its ratio
            // from the default 720 by 720 target.
            applyInsideLayout(3, sourceWidth, sourceHeight);
        } else {
            applyLayout(scaleMode);
        }
    }

    /** 初始化Views */
    private void initViews() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_video_image_show, this, true);
        // The GPU view comes from the inflated layout and is initialized before the editor exists,
        // so onReady can later hand the editor to an already usable view.
        videoView = findViewById(R.id.video_texture);
        videoView.initialize();

        engine = new VideoEditor(getContext());
        // Both listeners are registered before engine.initialize(), so anything the editor reports
        // from then on already has this view as its receiver.
        engine.setPlaybackCallback((PlaybackCallback) this);
        engine.setRefreshListener((RefreshListener) this);
        engine.initialize();
        startButton = findViewById(R.id.btn_start);
        stickerView = findViewById(R.id.sticker_view);
        // Every sticker method of this class goes through this controller, which wraps the sticker
        // canvas found in the layout.
        stickerController = new StickerController(stickerView);
    }

    /** 重新初始化视频渲染View */
    public final void rebuildVideoView() {
        // Without the texture container there is nowhere to put a new view, so the method returns
        // and the old view stays in place.
        FrameLayout container = findViewById(R.id.ly_texture);
        if (container == null) {
            return;
        }

        if (videoView != null) {
            // The old GPU view is detached from whatever parent holds it; a view that has no
            // parent is simply replaced.
            ViewGroup parent = ((ViewGroup) videoView.getParent());
            if (parent != null) {
                int index = parent.indexOfChild(videoView);
                if (index >= 0) {
                    parent.removeView(videoView);
                }
            }
        }

        videoView = new GPUVideoView(context);
        videoView.initialize();

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        if (lp == null) {
            // A newly built view has no params of its own, so it starts with MATCH_PARENT in both
            // directions until the size step further down replaces them.
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        lp.gravity = Gravity.CENTER;
        // The fresh view is not yet a child of the container, so this normally takes the addView
        // branch.
        int index = container.indexOfChild(videoView);
        if (index < 0) {
            container.addView(videoView, lp);
        } else {
            videoView.setLayoutParams(lp);
        }

        if (sizeListener != null) {
            // When the params were just created, this first report carries MATCH_PARENT (-1) for
            // both sizes; the real texture size follows only if the second report below fires.
            sizeListener.onPreviewSizeChanged(lp.width, lp.height);
        }
        // The start button and then the sticker canvas are raised, each only if it sits in the
        // same container, so the sticker canvas ends up above both the button and the video.
        if (startButton != null && container.indexOfChild(startButton) >= 0) {
            container.bringChildToFront(startButton);
        }
        if (stickerView != null && container.indexOfChild(stickerView) >= 0) {
            container.bringChildToFront(stickerView);
        }

        // The target starts at 720 by 720, and modes 5 and 6 widen it to 1280 by 720, a ratio of
        // about 1.78.
        int targetWidth = 720;
        int targetHeight = 720;
        if (scaleMode == 5 || scaleMode == 6) {
            targetWidth = 1280;
        }
        if (scaleMode == 1) {
            videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_INSIDE);
            PlaybackDefaults defaults = engine.getPlaybackDefaults();
            if (defaults != null) {
                ClipManager input = engine.getClipManager();
                // Only a single clip of type 0 takes its size from the playback defaults; any
                // other clip list keeps the 720 by 720 target.
                if (input != null && input.getClipCount() == 1) {
                    InputRes res = input.getClipAt(0);
                    if (res != null && res.type == 0) {
                        targetWidth = defaults.getWidth();
                        targetHeight = defaults.getHeight();
                        // An odd number of quarter turns swaps width and height: a rotation sum of
                        // 90 gives 1 % 2 = 1 and swaps, 180 gives 2 % 2 = 0 and keeps, 270 gives 3
                        // % 2 = 1 and swaps.
                        int rotate = (defaults.getRotation() + res.rotation) / 90 % 2;
                        if (rotate > 0) {
                            targetWidth = defaults.getHeight();
                            targetHeight = defaults.getWidth();
                        }
                        // The longer side is capped at 1280 and the ratio kept: 1920 by 1080
                        // becomes 1280 by 720, while 1080 by 1920 takes the tempW < tempH branch
                        // and becomes 720 by 1280.
                        if (targetWidth > 1280 || targetHeight > 1280) {
                            int tempW = targetWidth;
                            int tempH = targetHeight;
                            targetWidth = 1280;
                            targetHeight = (int) (tempH * 1280 * 1.0f / tempW);
                            if (tempW < tempH) {
                                targetWidth = (int) (tempW * 1280 * 1.0f / tempH);
                                targetHeight = 1280;
                            }
                        }
                    }
                }
            }
        } else if (scaleMode < 3) {
            videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_CROP);
        } else {
            videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_INSIDE);
        }
        float ratio;
        // Mode 3 with a stored source size uses the source ratio; every other case uses the ratio
        // of the target computed above.
        if (scaleMode == 3 && sourceHeight != 0) {
            ratio = 1.0f * sourceWidth / sourceHeight;
        } else {
            ratio = targetWidth * 1.0f / targetHeight;
        }
        int textureWidth;
        int textureHeight;
        // The longer side gets baseHeight. With baseHeight 1000, a ratio of 1.78 gives 1000 by 562
        // and a ratio of 0.5625 gives 562 by 1000; a ratio of exactly 1 gives baseHeight on both
        // sides.
        if (ratio <= 1) {
            textureHeight = baseHeight;
            textureWidth = (int) (textureHeight * ratio);
        } else {
            textureWidth = baseHeight;
            textureHeight = (int) (textureWidth / ratio);
        }
        // Only the video view is resized here; the sticker canvas, the output size and the editor
        // keep whatever the last layout method gave them.
        lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        int clw = lp.width;
        int clh = lp.height;
        boolean lpChanged = false;
        if (clw != textureWidth || clh != textureHeight) {
            lp.width = textureWidth;
            lp.height = textureHeight;
            videoView.setLayoutParams(lp);
            lpChanged = true;
        }
        if (lpChanged) {
            // The listener hears the size a second time only when it actually changed, so a
            // rebuild at an unchanged size sends just the MATCH_PARENT report above.
            if (sizeListener != null) {
                sizeListener.onPreviewSizeChanged(lp.width, lp.height);
            }
        }

        if (videoView != null) {
            // Redraws the current frame at the new size.
            videoView.refreshFrame();
        }
    }

    /** 设置输入的资源列表 */
    public final void setResourceList(ClipManager input) {
        if (engine != null) {
            engine.setClipManager(input);
        }
    }

    /** ============================================================ 播放控制相关方法 ============================================================ */

    /** 获取当前播放时长 */
    public final int getDuration() {
        // Returns 0 when there is no editor, so seekToRatio then seeks to 0 and buildConvertParam
        // exports an empty range.
        return engine != null ? engine.getDuration() : 0;
    }

    /** 设置播放资源 */
    public final void setResource(InputRes resource) {
        if (engine != null) {
            engine.setResource(resource);
        }
    }

    /** 获取当前播放进度 */
    public final int getCurrentPosition() {
        return engine != null ? engine.getCurrentPosition() : 0;
    }

    public final int getTotalDuration() {
        // Returns 0 without an editor, the same as getDuration.
        return engine != null ? engine.getTotalDuration() : 0;
    }

    public final void play() {
        if (engine != null) {
            engine.play();
        }
    }

    public final void pause() {
        if (engine != null) {
            engine.pause();
        }
    }

    public final float getPlaybackRate() {
        // Returns 1, normal speed, when there is no editor.
        return engine != null ? engine.getPlaybackRate() : 1;
    }

    /** The volumes in percent: the clips' own sound, then the music (as the music bar reports them). */
    public final void setVolumes(int videoVolume, int musicVolume) {
        if (engine != null) {
            engine.setVolume(videoVolume, musicVolume);
        }
    }

    public final void setMusic(String path, int startTime, int endTime) {
        if (engine != null) {
            engine.setMusic(path, startTime, endTime);
        }
    }

    public final float getVideoVolume() {
        // Returns 1 when there is no editor.
        return engine != null ? engine.getVideoVolume() : 1;
    }

    /** Shows the time line at position ms. */
    public final void seekTo(int position) {
        if (engine != null) {
            engine.seekTo(position);
        }
    }

    /** Shows the time line at a fraction of its duration. */
    public final void seekToRatio(float ratio) {
        // The position is truncated to whole milliseconds: a ratio of 0.25 on a 40000 ms timeline
        // seeks to 10000. Ratios outside 0 to 1 are passed through unclamped.
        seekTo((int) (ratio * getDuration()));
    }

    /** Plays the transition after the clip, from half a second before it starts. */
    public final void previewTransition(InputRes resource) {
        ClipManager clips = engine != null ? engine.getClipManager() : null;
        int index = clips != null ? clips.indexOfClip(resource) : -1;
        // Returns when there is no editor, no clip list, or the clip is not in the list, so index
        // + 1 below always follows a clip that is present.
        if (index < 0) {
            return;
        }
        // Example: the next clip starts at 8000 ms and the transition lasts 1000 ms, so
        // transitionStart is 8000 - 10 - 1000 = 6990 and playback starts at 6490; Math.max keeps
        // an early transition from seeking before 0.
        int transitionStart = clips.getClipStartTimeAt(index + 1) - 10 - resource.getTransitionDuration();
        engine.seekTo(Math.max(0, transitionStart - 500));
        engine.play();
    }

    /** Makes the clips' frames again, after their filters changed. */
    public final void refreshFilters() {
        if (engine != null) {
            engine.applyLayout();
        }
    }

    /** True once release() has freed the preview. */
    public final boolean isReleased() {
        return videoView == null;
    }

    /** Puts the text layer's stickers on this preview's sticker canvas. */
    public final void setTextShowView(com.solmelin.instatextview.textview.LHHShowTextStickerView3 textView) {
        // A null text view is ignored; otherwise its sticker layer becomes this view's sticker
        // canvas.
        if (textView != null) {
            textView.setStickerLayer(stickerView);
        }
    }

    /** The index of the clip playing at the current position; 0 without clips. */
    public final int getClipIndex() {
        ClipManager clips = engine != null ? engine.getClipManager() : null;
        InputRes clip = clips != null ? clips.getClipAtTime(getCurrentPosition()) : null;
        // indexOfClip may return -1, and Math.max turns that into 0; a position that falls on no
        // clip also gives 0.
        return clip != null ? Math.max(0, clips.indexOfClip(clip)) : 0;
    }

    public final int getSelectedStickerId() {
        // Returns -1 when there is no controller.
        return stickerController != null ? stickerController.getSelectedIndex() : -1;
    }

    public final void stop() {
        // stop, appendResource and insertResource all clear the suppression flag, so progress
        // reaches the listener again after any of them.
        callbackSuppressed = false;
        if (engine != null) {
            engine.stop();
        }
    }

    public final void appendResource(InputRes resource) {
        callbackSuppressed = false;
        if (engine != null) {
            engine.appendResource(resource);
        }
    }

    public final void insertResource(InputRes resource) {
        callbackSuppressed = false;
        if (engine != null) {
            engine.insertResource(resource);
        }
    }

    public final void setSuppressCallback(boolean suppress) {
        // While this is true, onProgress skips the listener's onProgress but still posts its
        // ProgressTask.
        callbackSuppressed = suppress;
    }

    public final void resume() {
        if (engine != null) {
            engine.resume();
        }
    }

    public final void renderFrame() {
        if (videoView != null) {
            videoView.refreshFrame();
        }
    }

    public final void setVolume(int index) {
        if (engine != null) {
            // Unlike setVolumes, this one-argument overload passes its single index to the editor
            // unchanged.
            engine.setVolume(index);
        }
    }

    public final void setPlaybackRate(float rate) {
        if (engine != null) {
            engine.setPlaybackRate(rate);
        }
    }

    public final boolean isPlaying() {
        return engine != null && engine.isPlaying();
    }

    public final void commitEdit() {
        if (engine != null) {
            engine.commitEdit();
        }
    }

    public final VideoConvertParam buildConvertParam() {
        // The range is the whole timeline from 0 to the current duration, marked untrimmed, at the
        // output size from the last layout, which stays 720 by 720 until a layout method runs;
        // fillConvertParam then gets the partly filled object.
        VideoConvertParam param = new VideoConvertParam();
        param.startTime = 0;
        param.endTime = getDuration();
        param.duration = param.endTime;
        param.trimmed = false;
        param.outputWidth = outputWidth;
        param.outputHeight = outputHeight;
        if (engine != null) {
            engine.fillConvertParam(param);
        }

        return param;
    }

    public final void clearFilter() {
        // The view switches to a plain GPUImageFilter and renders once, then the editor clears its
        // own filter state, so both sides agree.
        if (videoView != null) {
            videoView.setFilter(new GPUImageFilter());
            videoView.requestRender();
        }

        if (engine != null) {
            engine.clearFilter();
        }
    }

    public final void release() {
        // The editor is released first; then the GPU view is detached, released and set to null,
        // which makes isReleased true and turns every later call that checks videoView into a
        // no-op.
        if (engine != null) {
            engine.release();
        }
        if (videoView != null) {
            ViewGroup parent = ((ViewGroup) videoView.getParent());
            if (parent != null) {
                int index = parent.indexOfChild(videoView);
                if (index >= 0) {
                    parent.removeView(videoView);
                }
            }
            videoView.release();
            videoView = null;
        }
    }

    public final void setEffect(EffectList effect) {
        if (engine != null) {
            engine.setEffect(effect);
        }
    }

    public final void prepareExport() {
        if (engine != null) {
            engine.prepareExport();
        }
    }

    public final void addOverlayText(String text, int startTime, int endTime) {
        if (engine != null) {
            engine.addOverlayText(text, startTime, endTime);
        }
    }

    public final void suspendPlayback() {
        if (engine != null) {
            engine.suspendPlayback();
        }
    }

    public final void endRecording() {
        if (engine != null) {
            engine.endRecording();
        }
    }

    public final float flushBuffer() {
        // Returns 1.0f whether or not an editor exists; the editor's flushBuffer result is not
        // used.
        float progress = 1.0f;
        if (engine != null) {
            engine.flushBuffer();
        }
        return progress;
    }

    /** 应用模式 */
    public final void applyScaleMode(int scaleMode) {
        // A call with the current mode does nothing; setBaseHeight and setBlurRadius run the
        // layout again even when the mode is unchanged.
        if (videoView != null && this.scaleMode != scaleMode) {
            applyLayout(scaleMode);
        }
    }

    /** 按自定义比例布局（模式7），其余模式交给applyScaleMode */
    public final synchronized void setAspectLayout(int scaleMode, int sourceWidth, int sourceHeight) {
        // A zero width or height, or a released view, returns without storing anything; any mode
        // other than 7 is handed to applyScaleMode, which ignores the mode that is already
        // current.
        if (sourceWidth != 0 && sourceHeight != 0 && videoView != null) {
            if (scaleMode == 7) {
                this.scaleMode = scaleMode;
                this.sourceHeight = sourceHeight;
                this.sourceWidth = sourceWidth;
                // Without an editor the mode and source size are still stored, but no view is
                // resized.
                if (engine != null) {
                    // Playback is paused before anything is resized, and the background colour is
                    // pushed to the editor before the sizes.
                    engine.pause();
                    engine.applyBackgroundColor(backgroundColor);
                    videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_CROP);

                    int targetWidth = 720;
                    int targetHeight = 720;
                    // The target size comes out as in rebuildVideoView: 720 by 720, or a single
                    // type 0 clip's own size, swapped for an odd quarter turn and capped at 1280
                    // on the longer side.
                    PlaybackDefaults defaults = engine.getPlaybackDefaults();
                    if (defaults != null) {
                        ClipManager input = engine.getClipManager();
                        if (input != null && input.getClipCount() == 1) {
                            InputRes res = input.getClipAt(0);
                            if (res != null && res.type == 0) {
                                targetWidth = defaults.getWidth();
                                targetHeight = defaults.getHeight();
                                int rotate = (defaults.getRotation() + res.rotation) / 90 % 2;
                                if (rotate > 0) {
                                    targetWidth = defaults.getHeight();
                                    targetHeight = defaults.getWidth();
                                }
                                if (targetWidth > 1280 || targetHeight > 1280) {
                                    int tempW = targetWidth;
                                    int tempH = targetHeight;
                                    targetWidth = 1280;
                                    targetHeight = (int) (tempH * 1280 * 1.0f / tempW);
                                    if (tempW < tempH) {
                                        targetWidth = (int) (tempW * 1280 * 1.0f / tempH);
                                        targetHeight = 1280;
                                    }
                                }
                            }
                        }
                    }

                    // A 16 by 9 source always gets a 1280 by 720 target, whatever the clip's own
                    // size.
                    if (sourceWidth == 16 && sourceHeight == 9) {
                        targetWidth = 1280;
                        targetHeight = 720;
                    }

                    videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_CROP);
                    // Example: a 720 by 720 target with a 4 by 3 source (ratio 1.33) gives 720 by
                    // 540; a 9 by 16 source (ratio 0.5625) keeps the height, 720, and gives a
                    // width of 405.
                    float ratio = 1.0f * sourceWidth / sourceHeight;
                    if (ratio >= 1) {
                        outputWidth = targetWidth;
                        outputHeight = (int) (outputWidth / ratio);
                    } else {
                        outputHeight = targetHeight;
                        outputWidth = (int) (outputHeight * ratio);
                    }

                    int textureWidth;
                    int textureHeight;
                    // The texture follows the same rule as in rebuildVideoView: the longer side is
                    // baseHeight and the shorter side follows the source ratio.
                    if (ratio <= 1) {
                        textureHeight = baseHeight;
                        textureWidth = (int) (textureHeight * ratio);
                    } else {
                        textureWidth = baseHeight;
                        textureHeight = (int) (textureWidth / ratio);
                    }

                    Log.i("VideoImageShowView", "w: " + sourceWidth + ",h: " + sourceHeight + " ,ow: " + targetWidth + " ,oh: " + targetHeight + "  ,textureWidth: " + textureWidth + "  ,textureHeight: " + textureHeight);

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                    int clw = layoutParams.width;
                    int clh = layoutParams.height;
                    // Only a real change calls setLayoutParams; unlike applyLayout, this method
                    // sends no onPreviewSizeChanged.
                    if (clw != textureWidth || clh != textureHeight) {
                        layoutParams.width = textureWidth;
                        layoutParams.height = textureHeight;
                        videoView.setLayoutParams(layoutParams);
                    }
                    // The sticker canvas is made exactly the texture's size and centred over it;
                    // its old size (tw, th) is kept to rescale the sticker positions.
                    FrameLayout.LayoutParams stickerLayoutParams = (FrameLayout.LayoutParams) stickerView.getLayoutParams();
                    int tw = stickerLayoutParams.width;
                    int th = stickerLayoutParams.height;
                    if (tw != textureWidth || th != textureHeight) {
                        stickerLayoutParams.width = textureWidth;
                        stickerLayoutParams.height = textureHeight;
                        stickerLayoutParams.gravity = Gravity.CENTER;
                        stickerView.setLayoutParams(stickerLayoutParams);
                        List<StickerItem> items = stickerView.getStickerItems();
                        // When the old size was 0 or negative, for example MATCH_PARENT before the
                        // first layout, the stickers are left where they are; this also keeps tw
                        // and th out of the divisions below.
                        if (items != null && items.size() > 0 && tw > 0 && th > 0) {
                            for(StickerItem item : items){
                                Matrix matrix = item.getMatrix();
                                float[] values = new float[16];
                                matrix.getValues(values);

                                // In an android.graphics.Matrix value array, index 2 is the x
                                // translation and index 5 the y translation.
                                float translateX = values[2];
                                float translateY = values[5];
                                Matrix newMatrix = new Matrix(matrix);
                                // Each sticker's matrix keeps its scale and turn and is shifted
                                // by t * new / old - t, so its offset t becomes t * new / old. For
                                // example, t = 100 on a 500 px wide view resized to 1000 px is
                                // shifted by 100, to 200.
                                newMatrix.postTranslate(translateX/tw * textureWidth - translateX   , translateY / th * textureHeight - translateY);

                                item.setMatrix(newMatrix);
                            }
                        }
                    }

                    // Texture and output sizes, mode and blur are all set before
                    // engine.applyLayout, so the editor rebuilds its frames with the new values.
                    engine.setTextureSize(textureWidth, textureHeight);
                    engine.setOutputSize(outputWidth, outputHeight);
                    engine.setScaleMode(this.scaleMode);
                    engine.setBlurBackground(blurRadius, useDefaultBackground);
                    if (videoView != null) {
                        videoView.refreshFrame();
                    }
                    engine.applyLayout();
                }
            } else {
                applyScaleMode(scaleMode);
            }
        }
    }

    /** 按比例居中布局（模式3），其余模式交给applyScaleMode */
    public final synchronized void applyInsideLayout(int scaleMode, int sourceWidth, int sourceHeight) {
        // Follows setAspectLayout step for step, except that it uses mode 3, fits inside instead
        // of cropping, and has no fixed 16 by 9 target.
        if (sourceWidth != 0 && sourceHeight != 0 && videoView != null) {
            if (scaleMode == 3) {
                this.scaleMode = scaleMode;
                this.sourceHeight = sourceHeight;
                this.sourceWidth = sourceWidth;
                if (engine != null) {
                    engine.pause();
                    engine.applyBackgroundColor(backgroundColor);
                    // Fit inside: the whole frame stays visible within the texture.
                    videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_INSIDE);

                    int targetWidth = 720;
                    int targetHeight = 720;
                    PlaybackDefaults defaults = engine.getPlaybackDefaults();
                    if (defaults != null) {
                        ClipManager input = engine.getClipManager();
                        if (input != null && input.getClipCount() == 1) {
                            InputRes res = input.getClipAt(0);
                            if (res != null && res.type == 0) {
                                targetWidth = defaults.getWidth();
                                targetHeight = defaults.getHeight();
                                int rotate = (defaults.getRotation() + res.rotation) / 90 % 2;
                                if (rotate > 0) {
                                    targetWidth = defaults.getHeight();
                                    targetHeight = defaults.getWidth();
                                }
                                if (targetWidth > 1280 || targetHeight > 1280) {
                                    int tempW = targetWidth;
                                    int tempH = targetHeight;
                                    targetWidth = 1280;
                                    targetHeight = (int) (tempH * 1280 * 1.0f / tempW);
                                    if (tempW < tempH) {
                                        targetWidth = (int) (tempW * 1280 * 1.0f / tempH);
                                        targetHeight = 1280;
                                    }
                                }
                            }
                        }
                    }

                    // Example: a 1280 by 720 target with a 1 by 1 source (ratio 1) takes the ratio
                    // >= 1 branch and gives 1280 by 1280, since only the target width is used
                    // there.
                    float ratio = 1.0f * sourceWidth / sourceHeight;
                    if (ratio >= 1) {
                        outputWidth = targetWidth;
                        outputHeight = (int) (outputWidth / ratio);
                    } else {
                        outputHeight = targetHeight;
                        outputWidth = (int) (outputHeight * ratio);
                    }

                    int textureWidth;
                    int textureHeight;
                    if (ratio <= 1) {
                        textureHeight = baseHeight;
                        textureWidth = (int) (textureHeight * ratio);
                    } else {
                        textureWidth = baseHeight;
                        textureHeight = (int) (textureWidth / ratio);
                    }

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                    int clw = layoutParams.width;
                    int clh = layoutParams.height;
                    if (clw != textureWidth || clh != textureHeight) {
                        layoutParams.width = textureWidth;
                        layoutParams.height = textureHeight;
                        videoView.setLayoutParams(layoutParams);
                    }

                    FrameLayout.LayoutParams stickerLayoutParams = (FrameLayout.LayoutParams) stickerView.getLayoutParams();
                    int tw = stickerLayoutParams.width;
                    int th = stickerLayoutParams.height;
                    // Stickers are shifted in proportion to the canvas resize, exactly as in
                    // setAspectLayout.
                    if (tw != textureWidth || th != textureHeight) {
                        stickerLayoutParams.width = textureWidth;
                        stickerLayoutParams.height = textureHeight;
                        stickerLayoutParams.gravity = Gravity.CENTER;
                        stickerView.setLayoutParams(stickerLayoutParams);
                        List<StickerItem> items = stickerView.getStickerItems();
                        if (items != null && items.size() > 0 && tw > 0 && th > 0) {
                            for(StickerItem item : items){
                                Matrix matrix = item.getMatrix();
                                float[] values = new float[16];
                                matrix.getValues(values);

                                float translateX = values[2];
                                float translateY = values[5];
                                Matrix newMatrix = new Matrix(matrix);
                                newMatrix.postTranslate(translateX/tw * textureWidth - translateX   , translateY / th * textureHeight - translateY);

                                item.setMatrix(newMatrix);
                            }
                        }
                    }

                    engine.setTextureSize(textureWidth, textureHeight);
                    engine.setOutputSize(outputWidth, outputHeight);
                    engine.setScaleMode(this.scaleMode);
                    engine.setBlurBackground(blurRadius, useDefaultBackground);
                    if (videoView != null) {
                        videoView.refreshFrame();
                    }
                    engine.applyLayout();
                }
            } else {
                applyScaleMode(scaleMode);
            }
        }
    }

    public final void setBlurRadius(int blurRadius) {
        // useDefaultBackground goes back to true, so a later setCanvasColor passes its check even
        // when it repeats the current colour.
        this.blurRadius = blurRadius;
        this.useDefaultBackground = true;
        // This calls applyLayout directly, so the layout is redone even though the mode is
        // unchanged. Modes 3 and 7 instead re-run their ratio layout with the stored source size;
        // mode 3's does nothing while that size is still zero.
        if (this.scaleMode == 7) {
            setAspectLayout(7, sourceWidth, sourceHeight);
        } else if (this.scaleMode != 3) {
            applyLayout(scaleMode);
        } else {
            applyInsideLayout(3, sourceWidth, sourceHeight);
        }
    }

    public final boolean isUseDefaultBackground() {
        return useDefaultBackground;
    }

    public final int getBlurRadius() {
        return blurRadius;
    }

    public final void setCanvasColor(int color) {
        // The colour is applied only when it differs from the current one or the default
        // background is on. Setting Color.BLACK twice applies it once and skips the second call,
        // because the first already cleared useDefaultBackground.
        if (color != backgroundColor || useDefaultBackground) {
            backgroundColor = color;
            useDefaultBackground = false;
            if (videoView != null) {
                videoView.setBackgroundColor(backgroundColor);
            }
            if (engine != null) {
                engine.setCanvasColor(backgroundColor, true);
            }
        }
    }

    public final void setBackgroundStyle(boolean useVideo, int blurRadius, int backgroundColor) {
        // All three values are stored and sent on without any change check or re-layout; the
        // view's background gets the colour even when useVideo is true.
        this.useDefaultBackground = useVideo;
        this.blurRadius = blurRadius;
        this.backgroundColor = backgroundColor;
        if (videoView != null) {
            videoView.setBackgroundColor(backgroundColor);
        }
        if (engine != null) {
            engine.setBackgroundStyle(useVideo, blurRadius, backgroundColor);
        }
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }
    public final int getScaleMode() {
        return scaleMode;
    }

    /** 应用尺寸 */
    private synchronized void applyLayout(int scaleMode) {
        // A released view makes this a no-op; the mode is stored before the editor check, so it
        // changes even without an editor.
        if (videoView != null) {
            this.scaleMode = scaleMode;
            if (engine != null) {
                engine.pause();
                engine.applyBackgroundColor(backgroundColor);

                int targetWidth = 720;
                int targetHeight = 720;

                // Mode 1 fits inside and sizes its target from a single type 0 clip, as in
                // rebuildVideoView; any mode other than 1 to 6 keeps the current scale type and
                // the 720 by 720 target.
                if (scaleMode == 1) {
                    videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_INSIDE);
                    PlaybackDefaults defaults = engine.getPlaybackDefaults();
                    if (defaults != null) {
                        ClipManager input = engine.getClipManager();
                        if (input != null && input.getClipCount() == 1) {
                            InputRes res = input.getClipAt(0);
                            if (res != null && res.type == 0) {
                                targetWidth = defaults.getWidth();
                                targetHeight = defaults.getHeight();
                                int rotate = (defaults.getRotation() + res.rotation) / 90 % 2;
                                if (rotate > 0) {
                                    targetWidth = defaults.getHeight();
                                    targetHeight = defaults.getWidth();
                                }
                                if (targetWidth > 1280 || targetHeight > 1280) {
                                    int tempW = targetWidth;
                                    int tempH = targetHeight;
                                    targetWidth = 1280;
                                    targetHeight = (int) (tempH * 1280 * 1.0f / tempW);
                                    if (tempW < tempH) {
                                        targetWidth = (int) (tempW * 1280 * 1.0f / tempH);
                                        targetHeight = 1280;
                                    }
                                }
                            }
                        }
                    }
                }else if (scaleMode == 2) {
                    videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_CROP);
                } else if (scaleMode == 3) {
                    videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_INSIDE);
                } else if (scaleMode == 4) {
                    videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_INSIDE);
                } else if (scaleMode == 5) {
                    videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_INSIDE);
                    targetWidth = 1280;
                } else if (scaleMode == 6) {
                    videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_INSIDE);
                    targetWidth = 1280;
                }
                // In these modes the output size is the target size itself, with no source ratio
                // applied.
                outputWidth = targetWidth;
                outputHeight = targetHeight;
                float ratio = targetWidth * 1.0f / targetHeight;
                int textureWidth;
                int textureHeight;
                if (ratio <= 1) {
                    textureHeight = baseHeight;
                    textureWidth = (int) (textureHeight * ratio);
                } else {
                    textureWidth = baseHeight;
                    textureHeight = (int) (textureWidth / ratio);
                }
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                int clw = lp.width;
                int clh = lp.height;
                if (clw != textureWidth || clh != textureHeight) {
                    lp.width = textureWidth;
                    lp.height = textureHeight;
                    videoView.setLayoutParams(lp);
                    // Of the three layout methods, only this one tells the listener about a new
                    // texture size.
                    if (sizeListener != null) {
                        sizeListener.onPreviewSizeChanged(textureWidth, textureHeight);
                    }
                }
                // Stickers follow the canvas resize as in the ratio layouts, and are not moved
                // while the old size is not positive.
                FrameLayout.LayoutParams stickerLayoutParams = (FrameLayout.LayoutParams) stickerView.getLayoutParams();
                int tw = stickerLayoutParams.width;
                int th = stickerLayoutParams.height;
                if (tw != textureWidth || th != textureHeight) {
                    stickerLayoutParams.width = textureWidth;
                    stickerLayoutParams.height = textureHeight;
                    stickerLayoutParams.gravity = Gravity.CENTER;
                    stickerView.setLayoutParams(stickerLayoutParams);
                    List<StickerItem> items = stickerView.getStickerItems();
                    if (items != null && items.size() > 0 && tw > 0 && th > 0) {
                        for(StickerItem item : items){
                            Matrix matrix = item.getMatrix();
                            float[] values = new float[16];
                            matrix.getValues(values);

                            float translateX = values[2];
                            float translateY = values[5];
                            Matrix newMatrix = new Matrix(matrix);
                            newMatrix.postTranslate(translateX/tw * textureWidth - translateX   , translateY / th * textureHeight - translateY);

                            item.setMatrix(newMatrix);
                        }
                    }
                }

                engine.setTextureSize(textureWidth, textureHeight);
                engine.setOutputSize(outputWidth, outputHeight);
                engine.setScaleMode(this.scaleMode);
                engine.setBlurBackground(blurRadius, useDefaultBackground);
                if (videoView != null) {
                    videoView.refreshFrame();
                }
                engine.applyLayout();
            }
        }
    }

    /** -------------------------------------- 贴纸相关方法 -------------------------------------- */

    public final void setStickerListener(StickerListener listener) {
        if (stickerController != null) {
            // The controller's listener field is replaced directly, so there is at most one such
            // listener at a time.
            stickerController.listener = listener;
        }
    }

    public final int getLayoutWidth() {
        // The sticker canvas comes first; a negative width (MATCH_PARENT or WRAP_CONTENT) falls
        // back to the video view and then to baseHeight. A width of 0 is returned as is, and with
        // neither view present the result is -1.
        int width = -1;
        if (stickerView != null) {
            width = stickerView.getLayoutParams().width;
        }
        if (width < 0 && videoView != null) {
            width = videoView.getLayoutParams().width;
            if (width < 0) {
                width = baseHeight;
            }
        }
        return width;
    }

    public final int getLayoutHeight() {
        // Same order as getLayoutWidth: sticker canvas, then video view, then baseHeight for a
        // negative value.
        int height = -1;
        if (stickerView != null) {
            height = stickerView.getLayoutParams().height;
        }
        if (height < 0 && videoView != null) {
            height = videoView.getLayoutParams().height;
            if (height < 0) {
                height = baseHeight;
            }
        }
        return height;
    }

    public final void clearStickers() {
        if (stickerController != null) {
            stickerController.clear();
        }
    }

    public final void addBitmapSticker(Bitmap bitmap) {
        if (stickerController != null) {
            stickerController.addBitmap(bitmap);
        }
    }

    public final SingleStickerRes createSticker(int resourceType, String path) {
        // The new sticker is sized against the current canvas size; without a controller it
        // returns null.
        int width = getLayoutWidth();
        int height = getLayoutHeight();
        return stickerController != null ? stickerController.addSticker(getContext(), resourceType, path, width, height) : null;
    }

    public final int addSticker(Bitmap sticker) {
        // Returns -1 when there is no controller or the bitmap is null or recycled.
        int width = getLayoutWidth();
        int height = getLayoutHeight();

        return stickerController != null && sticker != null && !sticker.isRecycled() ? stickerController.addBitmapSticker(sticker, width, height) : -1;
    }

    public final void removeSticker(SingleStickerRes stickerRes) {
        if (stickerController != null) {
            stickerController.removeSticker(stickerRes);
        }
    }

    public final void selectSticker(int stickerId) {
        if (stickerController != null) {
            stickerController.selectSticker(stickerId);
        }
    }

    public final void setStickerList(StickerList stickerList) {
        // The same list also becomes the controller's timeline.
        this.stickerList = stickerList;
        if (stickerController != null) {
            stickerController.setTimeline(stickerList);
        }
    }

    public final int getStickerCount() {
        return stickerController != null ? stickerController.getStickerCount() : 0;
    }



    public final List<StickerImage> getStickerImages(String directory, String name, int width, int height, int exportWidth) {
        // Returns null when there is no sticker canvas.
        return stickerView != null ? stickerView.getStickerImages(directory, name, width, height, exportWidth) : null;
    }

    public final LHHStickerCanvasView getStickerView(){
        return stickerView;
    }

    public final void setStickerEditListener(StickerCanvasListener stickerListener){
        if (stickerController != null){
            stickerController.addStickerListener(stickerListener);
        }
    }

    public final void setVideoFilter(FilterControl filter) {
        if (videoView != null) {
            videoView.setFilterControl(filter);
        }
    }

    public final void setMagicEffect(MagicFingerManager magicEffect) {
        if (engine != null) {
            engine.setMagicEffect(magicEffect);
        }
    }

    public final void setParticleTrack(ParticleTrack particleTrack) {
        if (engine != null) {
            engine.setParticleTrack(particleTrack);
        }
    }

    public final void undo() {
        if (engine != null) {
            engine.undo();
        }
    }

    public final void redo() {
        if (engine != null) {
            engine.redo();
        }
    }

    public final void saveDraft() {
        if (engine != null) {
            engine.saveDraft();
        }
    }

    public final void cancelEdit() {
        if (engine != null) {
            engine.cancelEdit();
        }
    }

    public final void finishPreview() {
        if (engine != null) {
            engine.finishPreview();
        }
    }

    public final void setTrackAllowed(boolean allow) {
        if (videoView != null) {
            videoView.setTrackEnabled(allow);
        }
    }

    /** ============================================================ 视频播放回调方法 ============================================================ */
    @Override
    public final void onPlayingChanged(boolean playing) {
        // The play state is applied on the main thread via PlayStateTask, while the listener is
        // called right away on the calling thread with the inverse value, true when playback
        // stopped.
        mainHandler.post(new PlayStateTask(this, playing));
        if (sizeListener != null) {
            sizeListener.onPlayStateChanged(!playing);
        }
    }

    @Override
    public final void onReady() {
        // The GPU view gets the editor only once the editor reports ready, and only if neither was
        // released.
        if (videoView != null && engine != null) {
            videoView.setEditor(engine);
        }
    }

    @Override
    public final void onSeek(int rotate, boolean flipVertical, boolean flipHorizontal) {
        if (videoView != null) {
            // A negative angle is raised into 0 to 359 first, so -90 becomes 270 and 450 % 360
            // becomes 90; any angle that is not a quarter turn maps to NORMAL.
            while (rotate < 0) {
                rotate += 360;
            }
            switch (rotate % 360) {
                case 90:
                    videoView.setVideoRotation(Rotation.ROTATION_90);
                    break;
                case 180:
                    videoView.setVideoRotation(Rotation.ROTATION_180);
                    break;
                case 270:
                    videoView.setVideoRotation(Rotation.ROTATION_270);
                    break;
                default:
                    videoView.setVideoRotation(Rotation.NORMAL);
                    break;
            }
            videoView.setFlipVertical(flipVertical);
            videoView.setFlipHorizontal(flipHorizontal);
        }
    }

    @Override
    public final void onFrame(Bitmap bitmap) {
        if (videoView != null) {
            // A usable bitmap resets rotation and flips and turns on bitmap mode; a null or
            // recycled one skips the reset but is still handed to the renderer.
            if (bitmap != null && !bitmap.isRecycled()) {
                videoView.setVideoRotation(Rotation.NORMAL);
                videoView.setFlipVertical(false);
                videoView.setFlipHorizontal(false);
                videoView.setBitmapMode(true);
            }
            GPUVideoView view = videoView;
            if (view.renderer != null) {
                view.renderer.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final void onFilterChanged(GPUImageFilter newFilter) {
        if (videoView != null) {
            videoView.applyFilter(newFilter);
        }
    }

    @Override
    public final void onCompleted() {
        if (videoView != null) {
            videoView.refreshFrame();
        }
    }

    @Override
    public final void onProgressTick() {
        if (videoView != null) {
            // Each tick only asks the view to draw again; the position itself arrives through
            // onProgress.
            videoView.requestRender();
        }
    }

    @Override
    public final void onProgress(int progress) {
        // The listener is called directly unless suppressed, while the ProgressTask is posted in
        // every case.
        if (sizeListener != null && !callbackSuppressed) {
            sizeListener.onProgress(progress);
        }
        mainHandler.post(new ProgressTask(this, progress));
    }

    @Override
    public final void onMessage(String path) {
        if (mainHandler != null) {
            mainHandler.post(new PathTask(this, path));
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // Bitmap mode is on while the editor is loading and off once loading ends.
        if (videoView != null) {
            videoView.setBitmapMode(isLoading);
        }
    }

    @Override
    public final void onMusicStarted(int currentTime, int progress, int index, float staticTime, float scaleStarTime) {
        if (sizeListener != null) {
            sizeListener.onTimeUpdate(currentTime, progress, index, staticTime, scaleStarTime);
        }
    }

    @Override
    public final void onDurationChanged(int duration) {
        // The duration task is posted only when a sticker list is set and holds at least one item.
        if (stickerList != null && stickerList.count() > 0) {
            mainHandler.post(new DurationTask(this, duration));
        }
    }

    @Override
    public final void onIndexChanged(int index) {
        // An index below 3 crops and 3 and above fit inside; unlike the mode test in
        // rebuildVideoView, 1 is not treated differently here.
        if (videoView != null) {
            if (index < 3) {
                videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_CROP);
            } else {
                videoView.setScaleType(com.solmelin.lib.filter.gpu.scale.ScaleType.CENTER_INSIDE);
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        if (videoView != null) {
            // Passes the decoded frame size to the GPU view unchanged.
            videoView.setSourceSize(width, height);
        }
    }

    @Override
    public final void onStopped() {
        if (videoView != null) {
            videoView.stopRendering();
        }
    }

    @Override
    public final void onPositionChanged(int backgroundColor) {
        // The value received here is used as the GPU view's background colour.
        if (videoView != null) {
            videoView.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public final void refresh() {
        if (videoView != null) {
            // RefreshTask is queued through the view's queueEvent rather than posted to the main
            // Handler like the other tasks.
            videoView.queueEvent(new RefreshTask(this));
        }
    }
}
