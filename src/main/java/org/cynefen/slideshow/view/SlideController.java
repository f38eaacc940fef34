package org.cynefen.slideshow.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.gif.GifFilter;
import com.solmelin.slideshow.save.VideoGif;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.cynefen.lib.filter.gpu.transition.ImageOverlay;
import org.cynefen.lib.filter.gpu.transition.PassThroughFilter;
import org.cynefen.lib.filter.gpu.transition.effect.EffectFilter;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.slideshow.save.VideoConvertConfig;
import org.cynefen.slideshow.save.VideoImage;
import org.cynefen.slideshow.theme.ThemeInfo;
import org.cynefen.slideshow.utils.BitmapCache;
import org.cynefen.slideshow.utils.VideoImageRes;

/**
 * The slideshow engine: a list of pictures (VideoImageRes) laid out on a time line, each shown for
 * its startTime + durationMs and blended into the next one over its transition's duration, after
 * the theme's entry time and before its exit time (the first and the last picture show then). The
 * stickers (VideoImage), GIF stickers (VideoGif) and effects (by their range over the whole time)
 * run over the pictures in their time.
 * <p>
 * render() plays the time line frame by frame at VideoConvertConfig.frameRate on the calling
 * thread, through the FrameListener: onIndexChanged and onBitmapChanged when the picture changes,
 * onFilterChanged with the shared filter chain when the filters that run change, then for each
 * frame onReset (draw it now) and onModeChanged with the frame's number. VideoConverter draws and
 * encodes each frame that way.
 */
public class SlideController {
    final Context context;
    final FilterChain filterChain;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Object lock = new Object();
    FrameListener listener;
    List<VideoImageRes> images;
    ThemeInfo theme;
    EffectList effects;
    ArrayList<VideoImage> stickers;
    ArrayList<VideoGif> gifs;
    BitmapCache bitmapCache;
    volatile boolean stopped = false;

    int totalDuration = 0;
    int currentTime = 0;

    private int shownIndex = -1;
    private Bitmap shownBitmap;
    private int nextIndex = -1;
    private Bitmap nextBitmap;
    private final List<Bitmap> spentBitmaps = new ArrayList<Bitmap>();
    private String filterKey = null;
    private PassThroughFilter transition;
    private ImageOverlay stickerOverlay;
    private GifFilter gifFilter;
    private final List<VideoImage> visibleStickers = new ArrayList<VideoImage>();

    public SlideController(Context context, FilterChain filterChain) {
        this.context = context;
        this.filterChain = filterChain;
    }

    public void init() {
        bitmapCache = BitmapCache.getInstance();
        stopped = false;
    }

    public void setImages(List<VideoImageRes> images) {
        this.images = images;
        shownIndex = -1;
        nextIndex = -1;
        filterKey = null;
    }

    public void setFrameListener(FrameListener listener) {
        this.listener = listener;
    }

    public void setTheme(ThemeInfo theme) {
        this.theme = theme;
    }

    public void setEffects(EffectList effects) {
        this.effects = effects;
    }

    public void addImages(ArrayList<VideoImage> images) {
        if (stickers == null) {
            stickers = new ArrayList<VideoImage>();
        }
        stickers.addAll(images);
    }

    public void addGifs(ArrayList<VideoGif> list) {
        if (gifs == null) {
            gifs = new ArrayList<VideoGif>();
        }
        gifs.addAll(list);
    }

    /**
     * Ends a render that is running, after the frame it is on.
     */
    public void stop() {
        stopped = true;
    }

    private int introDuration() {
        return theme != null ? theme.enterDuration + theme.enterDelay : 0;
    }

    private int outroDuration() {
        return theme != null ? theme.exitDuration + theme.exitDelay : 0;
    }

    /** Where picture i starts on the time line, in ms. */
    private int slotStart(int i) {
        int start = introDuration();
        for (int k = 0; k < i; k++) {
            VideoImageRes image = images.get(k);
            start += image.startTime + image.durationMs + image.getTransitionDuration();
        }
        return start;
    }

    /** The time line's length: the last picture's transition is not played. */
    private int duration() {
        int n = images.size();
        return slotStart(n) - images.get(n - 1).getTransitionDuration() + outroDuration();
    }

    private int indexAt(int timeMs) {
        int n = images.size();
        for (int i = n - 1; i > 0; i--) {
            if (timeMs >= slotStart(i)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Plays the whole time line through the listener; 0 when every frame was played, -1 when there
     * is nothing to play, a picture cannot be read, or stop() ended it.
     */
    public int render() {
        if (images == null || images.isEmpty() || listener == null) {
            return -1;
        }
        stopped = false;
        int frameRate = VideoConvertConfig.frameRate;
        totalDuration = duration();
        int frames = totalDuration * frameRate / 1000;
        for (int frame = 0; frame < frames; frame++) {
            if (stopped) {
                return -1;
            }
            currentTime = frame * 1000 / frameRate;
            int index = indexAt(currentTime);
            if (!show(index)) {
                return -1;
            }
            float progress = transitionProgress(index, currentTime);
            if (progress >= 0 && !loadNext(index + 1)) {
                progress = -1;
            }
            applyFilters(index, progress, currentTime);
            listener.onReset();
            listener.onModeChanged(frame);
            listener.onProgress(frame * 1.0f / frames);
            recycleSpent();
        }
        return stopped ? -1 : 0;
    }

    /**
     * The part of picture index's transition done at timeMs, or -1 outside it (the last picture
     * has none).
     */
    private float transitionProgress(int index, int timeMs) {
        if (index >= images.size() - 1) {
            return -1;
        }
        VideoImageRes image = images.get(index);
        int transitionMs = image.getTransitionDuration();
        int local = timeMs - slotStart(index) - image.startTime - image.durationMs;
        if (transitionMs <= 0 || local < 0) {
            return -1;
        }
        return Math.min(1.0f, local * 1.0f / transitionMs);
    }

    /** Makes picture index the one shown, reusing the next picture's bitmap when it is that one. */
    private boolean show(int index) {
        if (index == shownIndex && shownBitmap != null) {
            return true;
        }
        Bitmap bitmap;
        if (index == nextIndex && nextBitmap != null) {
            bitmap = nextBitmap;
            nextBitmap = null;
            nextIndex = -1;
        } else {
            bitmap = load(images.get(index));
        }
        if (bitmap == null) {
            return false;
        }
        if (shownBitmap != null) {
            spentBitmaps.add(shownBitmap);
        }
        shownBitmap = bitmap;
        shownIndex = index;
        listener.onIndexChanged(index);
        listener.onBitmapChanged(bitmap);
        return true;
    }

    private boolean loadNext(int index) {
        if (index == nextIndex && nextBitmap != null) {
            return true;
        }
        Bitmap bitmap = load(images.get(index));
        if (bitmap == null) {
            return false;
        }
        if (nextBitmap != null) {
            spentBitmaps.add(nextBitmap);
        }
        nextBitmap = bitmap;
        nextIndex = index;
        return true;
    }

    /** The picture as the preview makes it (turned, framed), at the video's size. */
    private Bitmap load(VideoImageRes image) {
        if (bitmapCache == null) {
            bitmapCache = BitmapCache.getInstance();
        }
        Bitmap bitmap = bitmapCache.buildBitmap(context, image);
        return bitmap != null && !bitmap.isRecycled() ? bitmap : null;
    }

    /**
     * Sets the frame's filters: the picture, or its blend into the next one, then the stickers,
     * GIFs and effects of the moment. The chain is made again only when that make-up changes.
     */
    private void applyFilters(int index, float progress, int timeMs) {
        StringBuilder key = new StringBuilder(progress >= 0 ? "blend" + index : "plain");
        List<GPUImageFilter> effectFilters = new ArrayList<GPUImageFilter>();
        if (effects != null && totalDuration > 0) {
            for (int i = 0; i < effects.getCount(); i++) {
                SpecialEffectRes effect = effects.getItemAt(i);
                if (effect == null) {
                    continue;
                }
                if (timeMs >= effect.getRangeStart() * totalDuration && timeMs <= effect.getRangeEnd() * totalDuration) {
                    GPUImageFilter filter = effectFilter(effect);
                    if (filter != null) {
                        effectFilters.add(filter);
                        key.append(",e").append(i);
                    }
                }
            }
        }
        visibleStickers.clear();
        if (stickers != null) {
            for (VideoImage sticker : stickers) {
                if (sticker != null && timeMs >= sticker.startTime && timeMs <= sticker.endTime) {
                    if (sticker.bitmap == null && sticker.stickerName != null) {
                        sticker.bitmap = BitmapFactory.decodeFile(sticker.stickerName);
                    }
                    visibleStickers.add(sticker);
                }
            }
        }
        if (!visibleStickers.isEmpty()) {
            key.append(",s");
        }
        if (gifs != null && !gifs.isEmpty()) {
            key.append(",g");
        }
        if (!key.toString().equals(filterKey)) {
            filterKey = key.toString();
            for (GPUImageFilter old : filterChain.getFilters()) {
                if (old != stickerOverlay && old != gifFilter && !effectFilters.contains(old)) {
                    old.destroy();
                }
            }
            filterChain.clearFilters();
            if (progress >= 0) {
                transition = new PassThroughFilter();
                transition.setBitmap(nextBitmap);
                filterChain.addFilter(transition);
            } else {
                transition = null;
                filterChain.addFilter(new GPUImageFilter());
            }
            for (GPUImageFilter filter : effectFilters) {
                filterChain.addFilter(filter);
            }
            if (!visibleStickers.isEmpty()) {
                if (stickerOverlay == null) {
                    stickerOverlay = new ImageOverlay();
                }
                filterChain.addFilter(stickerOverlay);
            }
            if (gifs != null && !gifs.isEmpty()) {
                if (gifFilter == null) {
                    gifFilter = new GifFilter(context);
                    gifFilter.setGifs(gifs);
                }
                filterChain.addFilter(gifFilter);
            }
            listener.onFilterChanged(filterChain);
        }
        if (transition != null) {
            transition.setProgress(progress);
        }
        if (stickerOverlay != null) {
            stickerOverlay.setImages(visibleStickers);
        }
        if (gifFilter != null) {
            gifFilter.updateTime(timeMs);
        }
    }

    /**
     * The effect's filter; a particle effect that came through a Parcel gets a new one from its
     * category and sprite.
     */
    private GPUImageFilter effectFilter(SpecialEffectRes effect) {
        if (effect.getFilter() == null && "GPUImageParticleSystemFilter".equals(effect.getName())
                && effect.getSubType() != 0) {
            effect.setFilter(new EffectFilter(context, effect.getCategory(), effect.getSubType()));
        }
        return effect.getFilter();
    }

    /** Bitmaps replaced during a frame are dropped once that frame has been drawn. */
    private void recycleSpent() {
        for (Bitmap bitmap : spentBitmaps) {
            if (bitmap != shownBitmap && bitmap != nextBitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        spentBitmaps.clear();
    }

    public void release() {
        stopped = true;
        recycleSpent();
        if (shownBitmap != null && !shownBitmap.isRecycled()) {
            shownBitmap.recycle();
        }
        shownBitmap = null;
        shownIndex = -1;
        if (nextBitmap != null && !nextBitmap.isRecycled()) {
            nextBitmap.recycle();
        }
        nextBitmap = null;
        nextIndex = -1;
        if (stickers != null) {
            for (VideoImage sticker : stickers) {
                if (sticker.bitmap != null && !sticker.bitmap.isRecycled()) {
                    sticker.bitmap.recycle();
                }
                sticker.bitmap = null;
            }
        }
        filterKey = null;
    }

    // ---------------------------------------------------------------- preview (SlideView)

    /** On screen, picture by picture as they load, rather than for a save. */
    boolean previewMode = true;
    /** Loads are asked for at once instead of after the ones already queued. */
    boolean loadImmediately = false;
    volatile boolean playing = false;
    volatile boolean isBusy = false;
    int state = SlideState.STOPPED;
    BitmapCache imageLoader;
    MediaPlayer mediaPlayer;
    float volume = 1.0f;
    /** The picture under the play time, whose transition runs next. */
    VideoImageRes currentTrans;
    final TransitionProvider transitionProvider = new TransitionProvider(this);
    int introDuration;
    int introTransDuration;
    int outroDuration;
    int outroTransDuration;
    private long playStartTime;
    private int playStartPosition;

    void initImageLoader() {
        imageLoader = BitmapCache.getInstance();
        if (bitmapCache == null) {
            bitmapCache = imageLoader;
        }
    }

    /**
     * Plays the preview from the play time in real time on a worker thread, with the theme's
     * music when it is a file.
     */
    public void play() {
        if (images == null || images.isEmpty()) {
            return;
        }
        playing = true;
        state = SlideState.PLAYING;
        if (theme != null && theme.musicPath != null && new File(theme.musicPath).exists()) {
            new Thread(new MediaPlayerTask(this, theme.musicPath, currentTime)).start();
        }
        startPlayLoop(this);
    }

    /**
     * Starts (with the music) or stops the preview.
     */
    public void setPlaying(boolean play, boolean withMusic) {
        if (play) {
            play();
        } else {
            playing = false;
            state = SlideState.STOPPED;
            if (withMusic && mediaPlayer != null) {
                try {
                    mediaPlayer.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Moves the play time; a stopped preview shows the frame of the new time.
     */
    public void seekTo(int position) {
        if (images == null || images.isEmpty()) {
            return;
        }
        totalDuration = duration();
        currentTime = Math.max(0, Math.min(position, totalDuration));
        playStartPosition = currentTime;
        playStartTime = System.currentTimeMillis();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.seekTo(currentTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!playing) {
            prepareFrame(false, false);
        }
    }

    public void seekTo(int position, int state) {
        this.state = state;
        seekTo(position);
    }

    /** Moves the play time to the start of picture index. */
    public void setIndex(int index) {
        if (images != null && index >= 0 && index < images.size()) {
            seekTo(slotStart(index));
        }
    }

    /** Draws the frame of the play time again, with its filters made anew. */
    public void refresh() {
        filterKey = null;
        if (!playing) {
            prepareFrame(false, false);
        }
    }

    /**
     * Draws one frame now: the first one for a theme's intro, else the one of the play time.
     */
    void prepareFrame(boolean intro, boolean restart) {
        if (images == null || images.isEmpty() || listener == null) {
            return;
        }
        totalDuration = duration();
        drawFrame(intro || restart ? 0 : currentTime);
    }

    /**
     * The play loop, on its own thread: a frame each 1000 / frameRate ms at the wall-clock time
     * since playing started, until the end or until playing stops.
     */
    void processFrames() {
        try {
            if (imageLoader == null) {
                initImageLoader();
            }
            totalDuration = duration();
            playStartTime = System.currentTimeMillis();
            playStartPosition = currentTime;
            long frameMs = 1000 / VideoConvertConfig.frameRate;
            while (playing && !stopped && listener != null) {
                currentTime = playStartPosition + (int) (System.currentTimeMillis() - playStartTime);
                if (currentTime >= totalDuration) {
                    currentTime = totalDuration;
                    drawFrame(currentTime);
                    playing = false;
                    state = SlideState.STOPPED;
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                    break;
                }
                drawFrame(currentTime);
                Thread.sleep(frameMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isBusy = false;
        }
    }

    private synchronized void drawFrame(int time) {
        int index = indexAt(time);
        if (!show(index)) {
            return;
        }
        currentTrans = images.get(index);
        float progress = transitionProgress(index, time);
        if (progress >= 0 && !loadNext(index + 1)) {
            progress = -1;
        }
        applyFilters(index, progress, time);
        listener.onReset();
        listener.onProgress(totalDuration > 0 ? time * 1.0f / totalDuration : 0);
        recycleSpent();
    }

    /** Shows a picture as a still, once it is loaded. */
    static void showStill(SlideController controller, VideoImageRes image) {
        if (controller.imageLoader == null) {
            controller.initImageLoader();
        }
        controller.imageLoader.loadImage(controller.context, image, new PreviewFrameCallback(controller), !controller.previewMode);
    }

    /** Takes the theme's intro and outro times and the length of the time line. */
    static void loadThemeDurations(SlideController controller) {
        if (controller.theme != null) {
            controller.introDuration = controller.theme.enterDuration;
            controller.introTransDuration = controller.theme.enterDelay;
            controller.outroDuration = controller.theme.exitDuration;
            controller.outroTransDuration = controller.theme.exitDelay;
        }
        if (controller.images != null && !controller.images.isEmpty()) {
            controller.totalDuration = controller.duration();
        }
    }

    /** The picture after the one under the play time, to load ahead; null at the last one. */
    static VideoImageRes nextImage(SlideController controller, TransitionProvider provider) {
        if (controller.images == null || provider.controller.currentTrans == null) {
            return null;
        }
        int index = controller.images.indexOf(provider.controller.currentTrans) + 1;
        return index > 0 && index < controller.images.size() ? controller.images.get(index) : null;
    }

    /** The play loop is about to start. */
    static void markBusy(SlideController controller) {
        controller.isBusy = true;
    }

    /** Back to the start of the time line. */
    static void rewind(SlideController controller) {
        controller.currentTime = 0;
        controller.playStartPosition = 0;
        controller.playStartTime = System.currentTimeMillis();
    }

    /** Starts the play loop, once the one running has ended. */
    static void startPlayLoop(SlideController controller) {
        controller.playing = true;
        controller.handler.post(new DelayedStartRunnable(controller));
    }

    /** A picture it waited for has loaded: the frame is drawn again. */
    static void doRefresh(SlideController controller) {
        controller.refresh();
    }
}
