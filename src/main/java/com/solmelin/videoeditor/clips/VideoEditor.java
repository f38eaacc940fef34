package com.solmelin.videoeditor.clips;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.view.Surface;

import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.bitmap.ImageCache;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.cynefen.lib.filter.gpu.magicfinger.MagicParticleFilter;
import org.cynefen.lib.filter.gpu.magicfinger.model.MagicFingerManager;
import org.cynefen.lib.filter.gpu.magicfinger.model.ParticleTrack;
import org.cynefen.lib.filter.gpu.transition.GlShaderFilter;
import org.cynefen.lib.filter.gpu.transition.ImageOverlay;
import org.cynefen.lib.filter.gpu.transition.PassThroughFilter;
import org.cynefen.lib.filter.gpu.transition.TransitionFilter;
import org.cynefen.lib.filter.gpu.transition.effect.EffectFilter;
import org.cynefen.lib.filter.gpu.video.FrameListener;
import org.cynefen.lib.filter.gpu.video.GPUVideoRenderer;
import org.cynefen.mediautils.media.PlaybackDefaults;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.slideshow.save.VideoImage;
import org.cynefen.slideshow.trans.TransRes;

/**
 * The preview engine of the editor. It plays the clips of a ClipManager one after another on its
 * own thread: a picture shows for its duration, a video plays through a MediaPlayer on the
 * renderer's surface, and where a clip has a transition its last part blends into the next clip.
 * The effects of the effect list and the overlay texts are laid over the frame while their time
 * range runs; the particle tracks drawn with the magic finger are kept for undo, redo and the
 * export. Everything it shows and every step of the time goes to its PlaybackCallback.
 */
public class VideoEditor implements FrameListener {
    /** Time between two frames of a picture clip, 25 frames a second. */
    static final int FRAME_INTERVAL_MS = 40;

    final Context context;
    EditHandler handler;
    final Object lock = new Object();
    private HandlerThread thread;

    ClipManager playlist;
    PlaybackCallback callback;
    RefreshListener refreshListener;
    Object refreshSource;
    GPUVideoRenderer renderer;

    boolean active = false;
    boolean playing = false;
    boolean running = false;
    boolean starting = false;
    boolean stopped = true;
    boolean prepared = false;
    /** A seek of the clip's video is under way: until it is done, the time goes on by the clock. */
    volatile boolean seeking = false;
    boolean resumeOnPrepare = false;
    boolean hasError = false;
    boolean hasMore = false;
    boolean hasPendingSeek = false;
    boolean cacheDisabled = false;

    int index = 0;
    int seekPosition = 0;
    int pendingSeekPosition = -100;
    int trackDuration = 0;
    int duration = -1;
    int playMode = PlayMode.IDLE;
    float volume = 1.0f;
    /** The clips' own sound (1 = as recorded); volume is the music's. */
    float videoVolume = 1.0f;
    long lastUpdateTime = 0;

    MediaPlayer mediaPlayer;
    MediaPlayer newPlayer;
    MediaPlayer pendingPlayer;
    final Runnable progressRunnable = new ProgressRunnable(this);
    final Runnable tickRunnable = new ProgressTickRunnable(this);

    /** Position on the whole time line, in ms. */
    private int currentTime = 0;
    /** A seek whose time the video and the music are yet to be put at (SyncTask), or -1. */
    private volatile int syncTime = -1;
    private long lastTickTime = 0;
    private float playbackRate = 1.0f;
    /** The clip previewed on its own by setResource, or null to play the list. */
    private InputRes singleRes;

    private int shownIndex = -1;
    private int loadingIndex = -1;
    private Bitmap nextBitmap;
    private int nextIndex = -1;
    private int loadingNextIndex = -1;
    private GlShaderFilter transitionFilter;
    private String filterKey = "";

    private EffectList effects;
    private final List<VideoImage> overlayTexts = new ArrayList<VideoImage>();
    private MagicFingerManager magicManager;
    private final Map<ParticleTrack, MagicParticleFilter> particleFilters = new IdentityHashMap<ParticleTrack, MagicParticleFilter>();

    private String musicPath;
    private int musicStart = 0;
    private int musicEnd = 0;

    private Surface videoSurface;
    private int videoIndex = -1;

    private int textureWidth;
    private int textureHeight;
    private int outputWidth = 720;
    private int outputHeight = 720;
    private int scaleMode = 3;
    private int blurRadius = 16;
    private boolean blurDefault = true;
    private int backgroundColor = Color.BLACK;

    public VideoEditor(Context context) {
        this.context = context;
        thread = new HandlerThread("VideoEditor");
        thread.start();
        handler = new EditHandler(this, thread.getLooper());
    }

    // ---------------------------------------------------------------- wiring

    public final void setPlaybackCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    public final void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
        this.refreshSource = listener;
    }

    /**
     * Starts the engine; the callback hears onReady, after which the view hands over its renderer.
     */
    public final void initialize() {
        active = true;
        if (callback != null) {
            callback.onReady();
        }
    }

    /**
     * The renderer draws what this engine shows; video clips are decoded into its surface.
     */
    public final void setRenderer(GPUVideoRenderer renderer) {
        this.renderer = renderer;
        if (renderer != null) {
            renderer.setFrameListener(this);
        }
    }

    public final void setClipManager(ClipManager clipManager) {
        this.playlist = clipManager;
        shownIndex = -1;
        nextIndex = -1;
        commitEdit();
    }

    public final ClipManager getClipManager() {
        return playlist;
    }

    /**
     * The size and rotation of the first video clip, or null when there is none.
     */
    public final PlaybackDefaults getPlaybackDefaults() {
        if (playlist == null) {
            return null;
        }
        for (int i = 0; i < playlist.getClipCount(); i++) {
            InputRes res = playlist.getClipAt(i);
            if (res != null && res.type == 0 && res.path != null) {
                return new PlaybackDefaults(res.path);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- time line

    public final int getDuration() {
        if (singleRes != null) {
            return singleRes.computeDuration();
        }
        return playlist != null ? playlist.calcDuration() : 0;
    }

    public final int getTotalDuration() {
        return playlist != null ? playlist.updateDuration() : 0;
    }

    public final int getCurrentPosition() {
        return currentTime;
    }

    public final float getPlaybackRate() {
        return playbackRate;
    }

    public final void setPlaybackRate(float rate) {
        if (rate > 0) {
            playbackRate = rate;
        }
    }

    public final boolean isPlaying() {
        return playing;
    }

    /**
     * Plays from the current position, or from the start once the end was reached.
     */
    public final void play() {
        handler.post(new StartTask(this));
    }

    public final void pause() {
        handler.post(new PauseTask(this));
    }

    public final void resume() {
        play();
    }

    /**
     * Stops and goes back to the start.
     */
    public final void stop() {
        handler.removeCallbacks(tickRunnable);
        stopProgressUpdates();
        boolean wasPlaying = playing;
        playing = false;
        running = false;
        stopped = true;
        playMode = PlayMode.IDLE;
        releaseVideo();
        if (newPlayer != null) {
            try {
                newPlayer.pause();
                newPlayer.seekTo(musicStart);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentTime = 0;
        if (wasPlaying && callback != null) {
            callback.onPlayingChanged(false);
        }
    }

    /**
     * Pauses the clip and the music without telling the callback, as when the screen goes away.
     */
    public final void suspendPlayback() {
        handler.removeCallbacks(tickRunnable);
        playing = false;
        running = false;
        playMode = PlayMode.PAUSED;
        pausePlayers();
    }

    public final void seekTo(int position) {
        int total = getDuration();
        if (position < 0) {
            position = 0;
        }
        if (position > total) {
            position = total;
        }
        // A seek to the time already shown shows its clip again: edits seek there to show their change.
        if (position == currentTime) {
            shownIndex = -1;
        }
        currentTime = position;
        syncTime = position;
        hasPendingSeek = false;
        showTime(currentTime);
        handler.post(new SyncTask(this));
        if (callback != null) {
            callback.onProgress(currentTime);
        }
    }

    final void playFrom(int position) {
        seekTo(position);
        startPlaying();
    }

    /**
     * The video of the current clip is ready: it plays from position ms of its file.
     */
    final void seekVideo(int position) {
        seekPosition = position;
        handler.post(new PlaybackSeekStartTask(this));
    }

    final void playIndex(int clipIndex) {
        if (playlist == null || clipIndex < 0 || clipIndex >= playlist.getClipCount()) {
            hasMore = false;
            return;
        }
        int start = clipIndex == 0 ? 0 : playlist.getClipStartTimeAt(clipIndex) - 10;
        seekTo(start);
    }

    final void updatePlayback(int clipIndex, int mode) {
        playMode = mode;
        playIndex(clipIndex);
        if (mode == PlayMode.SEQUENCE || mode == PlayMode.SINGLE) {
            startPlaying();
        }
    }

    final void startPlaying() {
        if (!active || getClipCountToPlay() == 0) {
            if (callback != null) {
                callback.onPlayingChanged(false);
            }
            return;
        }
        if (currentTime >= getDuration()) {
            currentTime = 0;
        }
        playing = true;
        running = true;
        stopped = false;
        if (playMode != PlayMode.SINGLE) {
            playMode = singleRes != null ? PlayMode.SINGLE : PlayMode.SEQUENCE;
        }
        lastTickTime = System.currentTimeMillis();
        lastUpdateTime = lastTickTime;
        new ResumeRunnable(this).run();
        showTime(currentTime);
        new SyncTask(this).run();
        if (newPlayer != null) {
            try {
                newPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The video of the clip was paused here: it goes on from where the time line is.
        if (mediaPlayer != null && prepared && videoIndex == index) {
            handler.post(new PlaybackSeekStartTask(this));
            startProgressUpdates(this);
        }
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, FRAME_INTERVAL_MS);
    }

    final void pausePlaying() {
        handler.removeCallbacks(tickRunnable);
        stopProgressUpdates();
        boolean wasPlaying = playing;
        playing = false;
        running = false;
        playMode = PlayMode.PAUSED;
        pausePlayers();
        if (wasPlaying && callback != null) {
            callback.onPlayingChanged(false);
        }
    }

    private void pausePlayers() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            if (newPlayer != null && newPlayer.isPlaying()) {
                newPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One clock step: the time moves on by the time passed (times the rate) while playing, the
     * frame for it is shown, and the next step is booked.
     */
    final void updateTime(long now) {
        updateProgress(now);
        if (playing && active && currentTime < getDuration()) {
            handler.removeCallbacks(tickRunnable);
            handler.postDelayed(tickRunnable, FRAME_INTERVAL_MS);
        }
    }

    /**
     * Moves the time on to now and shows it; at the end of the time line playback stops there.
     */
    final void updateProgress(long now) {
        if (playing) {
            InputRes res = getClipAtTime(currentTime);
            if (res != null && res.type == 0 && mediaPlayer != null && prepared && videoIndex == shownIndex && syncTime < 0 && !seeking) {
                try {
                    currentTime = clipStart(shownIndex) + (int) (mediaPlayer.getCurrentPosition() - res.startTime);
                } catch (Exception e) {
                    currentTime += (int) ((now - lastTickTime) * playbackRate);
                }
            } else if (res == null || res.type != 0 || mediaPlayer == null || hasError || videoIndex != shownIndex || seeking) {
                // While the clip's video gets ready, the time waits for it.
                currentTime += (int) ((now - lastTickTime) * playbackRate);
            }
        }
        lastTickTime = now;
        lastUpdateTime = now;
        int total = getDuration();
        if (currentTime >= total) {
            currentTime = total;
        }
        showTime(currentTime);
        if (playing && newPlayer != null && musicEnd > musicStart && musicStart + currentTime >= musicEnd) {
            try {
                if (newPlayer.isPlaying()) {
                    newPlayer.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onProgress(currentTime);
        }
        if (playing && currentTime >= total) {
            onEnd();
        }
    }

    private void onEnd() {
        handler.removeCallbacks(tickRunnable);
        stopProgressUpdates();
        playing = false;
        running = false;
        playMode = PlayMode.PAUSED;
        pausePlayers();
        if (callback != null) {
            callback.onPlayingChanged(false);
            callback.onCompleted();
        }
    }

    final void onPlaybackTick() {
        new TimeUpdateTask(this).run();
    }

    final void onPlaybackNext() {
        new PlaybackNextTask(this).run();
    }

    /**
     * The video clip stopped before its end (its player is gone or paused): the time goes on
     * without it.
     */
    final void onNotPlaying() {
        new ProgressTickTask(this).run();
    }

    /**
     * The video of the current clip ended: its transition into the next clip plays on the clock.
     */
    final void startTransition() {
        releaseVideo();
        playTransition();
    }

    final void playTransition() {
        if (playlist == null) {
            return;
        }
        InputRes res = playlist.getClipAt(index);
        if (res != null) {
            int transitionStart = clipStart(index) + res.duration - res.getTransitionDuration();
            if (currentTime < transitionStart) {
                currentTime = transitionStart;
            }
        }
        updateTime(System.currentTimeMillis());
    }

    final void reset() {
        new ResetRunnable(this).run();
        index = 0;
        shownIndex = -1;
        nextIndex = -1;
        hasError = false;
    }

    final void resetPlayback() {
        releaseVideo();
        shownIndex = -1;
        showTime(currentTime);
    }

    final void refreshDisplay() {
        shownIndex = -1;
        nextIndex = -1;
        showTime(currentTime);
        if (callback != null) {
            callback.onCompleted();
        }
    }

    final void refreshPlayback() {
        if (playlist != null) {
            playlist.calcDuration();
        }
        int total = getDuration();
        if (currentTime > total) {
            currentTime = total;
        }
        refreshDisplay();
    }

    /**
     * Puts the video and the music where the time line is, or where a seek put it.
     */
    final void syncPlayback() {
        if (syncTime >= 0) {
            currentTime = syncTime;
            syncTime = -1;
        }
        int i = indexAtTime(currentTime);
        InputRes res = clipAt(i);
        try {
            if (res != null && res.type == 0 && mediaPlayer != null && prepared && videoIndex == i) {
                seekPosition = (int) res.startTime + currentTime - clipStart(i);
                seeking = true;
                mediaPlayer.seekTo(seekPosition);
            }
            if (newPlayer != null) {
                newPlayer.seekTo(musicStart + currentTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void prepareStart() {
        starting = true;
        if (playlist != null) {
            playlist.runPendingTasks();
            playlist.calcDuration();
        }
        index = indexAtTime(currentTime);
    }

    /**
     * Applies the clip edits queued on the clip manager and shows the time again.
     */
    final void process() {
        if (playlist != null) {
            playlist.runPendingTasks();
        }
        new PlaybackRefreshTask(this).run();
        if (callback != null) {
            callback.onDurationChanged(getDuration());
        }
    }

    final void stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable);
    }

    // ---------------------------------------------------------------- showing a time

    private int getClipCountToPlay() {
        if (singleRes != null) {
            return 1;
        }
        return playlist != null ? playlist.getClipCount() : 0;
    }

    private InputRes clipAt(int i) {
        if (singleRes != null) {
            return i == 0 ? singleRes : null;
        }
        return playlist != null ? playlist.getClipAt(i) : null;
    }

    /** Where clip i starts on the time line. */
    private int clipStart(int i) {
        int start = 0;
        for (int k = 0; k < i; k++) {
            InputRes res = clipAt(k);
            if (res != null) {
                start += res.duration;
            }
        }
        return start;
    }

    private int indexAtTime(int time) {
        int count = getClipCountToPlay();
        int end = 0;
        for (int i = 0; i < count; i++) {
            InputRes res = clipAt(i);
            if (res != null) {
                end += res.duration;
                if (time < end) {
                    return i;
                }
            }
        }
        return count > 0 ? count - 1 : 0;
    }

    private InputRes getClipAtTime(int time) {
        return clipAt(indexAtTime(time));
    }

    /**
     * Shows the frame of a time: the clip under it (its picture, or its video), the blend into the
     * next clip while the clip's transition runs, and the effects and texts that run then.
     */
    final void showTime(int time) {
        int count = getClipCountToPlay();
        if (count == 0) {
            return;
        }
        int i = indexAtTime(time);
        InputRes res = clipAt(i);
        if (res == null) {
            return;
        }
        index = i;
        hasMore = i + 1 < count;
        if (i != shownIndex && i != loadingIndex) {
            showClip(i, res, time);
        }
        if (res.type == 0 && i == shownIndex && videoIndex != i) {
            startVideo(i, res, time);
        }
        int local = time - clipStart(i);
        int transition = res.getTransitionDuration();
        int transitionStart = res.duration - transition;
        float progress = -1;
        if (transition > 0 && hasMore && local >= transitionStart) {
            progress = Math.min(1.0f, (local - transitionStart) * 1.0f / transition);
            if (nextIndex != i + 1 && loadingNextIndex != i + 1) {
                loadNext(i + 1);
            }
        }
        applyFilters(time, progress);
    }

    private void showClip(final int i, final InputRes res, int time) {
        loadingIndex = i;
        new ProgressListenerShowTask(this).run();
        BitmapCallback loaded = new ClipFrameCallback(this, i);
        if (playlist != null) {
            playlist.loadThumbnail(context, res, loaded, !cacheDisabled);
        } else {
            ImageCache.getInstance().load(context, res, loaded, !cacheDisabled);
        }
    }

    /**
     * The picture of clip i is loaded: it becomes the frame (video clips show it until their video
     * runs).
     */
    final void onClipFrame(int i, Bitmap bitmap) {
        if (loadingIndex == i) {
            loadingIndex = -1;
        }
        if (i != indexAtTime(currentTime)) {
            return;
        }
        shownIndex = i;
        filterKey = "";
        InputRes res = clipAt(i);
        if (callback != null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                callback.onFrame(bitmap);
            } else if (res != null && res.type != 0) {
                callback.onMessage(res.getMediaPath());
            }
        }
        // A picture stays the frame; a video clip's own frames show from now on.
        if (res != null && res.type == 0 && videoIndex == i) {
            new ProgressListenerHideTask(this).run();
        } else if (res != null && res.type == 0) {
            startVideo(i, res, currentTime);
        }
        applyFilters(currentTime, -1);
    }

    private void loadNext(int i) {
        InputRes res = clipAt(i);
        if (res == null) {
            return;
        }
        loadingNextIndex = i;
        BitmapCallback loaded = new NextFrameCallback(this, i);
        if (playlist != null) {
            playlist.loadThumbnail(context, res, loaded, !cacheDisabled);
        } else {
            ImageCache.getInstance().load(context, res, loaded, !cacheDisabled);
        }
    }

    /**
     * The picture of the clip after the current one is loaded: the transition blends into it.
     */
    final void onNextFrame(int i, Bitmap bitmap) {
        if (loadingNextIndex == i) {
            loadingNextIndex = -1;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        nextIndex = i;
        nextBitmap = bitmap;
        filterKey = "";
        showTime(currentTime);
    }

    /**
     * Sets the filters for a time: a plain frame, or the blend into the next clip at the given
     * progress (-1 for none), then the running effects and texts. The callback hears of a
     * new chain only when its make-up changes; a moving blend only asks for a new draw.
     */
    private void applyFilters(int time, float progress) {
        boolean blending = progress >= 0 && nextIndex == index + 1 && nextBitmap != null && !nextBitmap.isRecycled();
        List<GPUImageFilter> overlays = new ArrayList<GPUImageFilter>();
        StringBuilder key = new StringBuilder(blending
                ? "blend" + nextIndex + "," + System.identityHashCode(clipAt(index).getTransition()) : "plain" + index);
        int total = getDuration();
        if (effects != null && total > 0) {
            for (int i = 0; i < effects.getCount(); i++) {
                SpecialEffectRes effect = effects.getItemAt(i);
                if (effect == null) {
                    continue;
                }
                float start = effect.getRangeStart() * total;
                float end = effect.getRangeEnd() * total;
                if (time >= start && time <= end) {
                    GPUImageFilter filter = createEffectFilter(effect);
                    if (filter != null) {
                        overlays.add(filter);
                        key.append(",e").append(i);
                    }
                }
            }
        }
        List<ParticleTrack> tracks = activeTracks();
        // the filters of tracks taken back or cleared go with them
        particleFilters.keySet().retainAll(tracks);
        for (ParticleTrack track : tracks) {
            MagicParticleFilter particles = particleFilters.get(track);
            if (particles == null) {
                particles = new MagicParticleFilter(context, track);
                particleFilters.put(track, particles);
            }
            particles.setElapsedIndex(time);
            overlays.add(particles);
            key.append(",p").append(System.identityHashCode(track));
        }
        List<VideoImage> texts = new ArrayList<VideoImage>();
        for (int i = 0; i < overlayTexts.size(); i++) {
            VideoImage text = overlayTexts.get(i);
            if (time >= text.startTime && time <= text.endTime) {
                texts.add(text);
                key.append(",t").append(i);
            }
        }
        if (!texts.isEmpty()) {
            ImageOverlay overlay = new ImageOverlay();
            overlay.setImages(texts);
            overlays.add(overlay);
        }
        if (blending) {
            if (!key.toString().equals(filterKey)) {
                transitionFilter = newTransitionFilter(clipAt(index), nextBitmap);
            }
            transitionFilter.setProgress(progress);
        }
        if (!key.toString().equals(filterKey)) {
            filterKey = key.toString();
            GPUImageFilter base = blending ? transitionFilter : new GPUImageFilter();
            GPUImageFilter filter = base;
            if (!overlays.isEmpty()) {
                List<GPUImageFilter> chain = new ArrayList<GPUImageFilter>();
                chain.add(base);
                chain.addAll(overlays);
                filter = new FilterChain(chain);
            }
            if (callback != null) {
                callback.onFilterChanged(filter);
            }
        } else if (blending && callback != null) {
            callback.onProgressTick();
        }
    }

    /**
     * The magic manager's active tracks (none without a manager), read under its lock: the UI
     * thread changes them (strokes, undo, clear) while the engine's thread reads them.
     */
    private ArrayList<ParticleTrack> activeTracks() {
        ArrayList<ParticleTrack> tracks = new ArrayList<ParticleTrack>();
        if (magicManager != null) {
            synchronized (magicManager) {
                for (int i = 0; i < magicManager.getActiveCount(); i++) {
                    tracks.add(magicManager.getParticleTrack(i));
                }
            }
        }
        return tracks;
    }

    /**
     * The filter of a clip's transition into the next clip's picture: blinds N (TransitionManager's
     * "blinds" group) is TransitionFilter type N; the other groups' shaders are not in the tree, so
     * they cross-fade.
     */
    static GlShaderFilter newTransitionFilter(InputRes res, Bitmap next) {
        TransRes trans = res.getTransition();
        GlShaderFilter filter = "blinds".equals(trans.groupName)
                ? TransitionFilter.create(Integer.parseInt(trans.name.substring("blinds_".length())))
                : new PassThroughFilter();
        filter.setTransition(trans, res.backgroundColor);
        filter.setBitmap(next);
        return filter;
    }

    /**
     * The effect's own filter, or for a particle effect with a sprite one made from its category
     * and sprite; null for an effect that has no filter to draw.
     */
    private GPUImageFilter createEffectFilter(SpecialEffectRes effect) {
        if (effect.getFilter() == null && "GPUImageParticleSystemFilter".equals(effect.getName())
                && effect.getSubType() != 0) {
            effect.setFilter(new EffectFilter(context, effect.getCategory(), effect.getSubType()));
        }
        return effect.getFilter();
    }

    // ---------------------------------------------------------------- video clips

    @Override
    public final void onTextureReady(SurfaceTexture texture) {
        if (videoSurface != null) {
            videoSurface.release();
        }
        videoSurface = new Surface(texture);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(videoSurface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFrameReady() {
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    @Override
    public final void onVideoTick() {
    }

    /**
     * Plays clip i's video from where the time line is in it, through the renderer's surface.
     */
    private void startVideo(int i, InputRes res, int time) {
        releaseVideo();
        // A video plays only while the engine plays (stopped, its clip shows its picture); once it
        // has played, the clip's transition blends its last frame into the next clip.
        if (!playing || res.path == null || time - clipStart(i) >= res.duration - res.getTransitionDuration()) {
            return;
        }
        videoIndex = i;
        int position = (int) res.startTime + Math.max(0, time - clipStart(i));
        trackDuration = (int) (res.endTime > 0 ? res.endTime : res.startTime + res.duration);
        seekPosition = position;
        prepared = false;
        hasError = false;
        seeking = false;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this, position));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            mediaPlayer.setOnSeekCompleteListener(new SeekDoneListener(this));
            mediaPlayer.setOnErrorListener(new ErrorListener(this));
            mediaPlayer.setDataSource(res.path);
            if (videoSurface != null) {
                mediaPlayer.setSurface(videoSurface);
            }
            mediaPlayer.setVolume(videoVolume, videoVolume);
            resumeOnPrepare = false;
            mediaPlayer.prepareAsync();
            if (callback != null) {
                callback.onVideoSizeChanged(res.width, res.height);
                callback.onSeek(res.rotation, res.flipVertical, res.flipHorizontal);
            }
            new ProgressListenerHideTask(this).run();
            handler.postDelayed(progressRunnable, FRAME_INTERVAL_MS);
        } catch (Exception e) {
            e.printStackTrace();
            hasError = true;
            releaseVideo();
        }
    }

    private void releaseVideo() {
        videoIndex = -1;
        prepared = false;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
    }

    // ---------------------------------------------------------------- clips

    /**
     * Previews one clip on its own, or the whole list again for null.
     */
    public final void setResource(InputRes resource) {
        handler.post(new SingleClipTask(this, resource));
    }

    final void applySingleClip(InputRes resource) {
        pausePlaying();
        singleRes = resource;
        if (resource != null) {
            resource.computeDuration();
        }
        currentTime = 0;
        shownIndex = -1;
        nextIndex = -1;
        playMode = resource != null ? PlayMode.SINGLE : PlayMode.IDLE;
        new PlaybackRefreshTask(this).run();
        if (callback != null) {
            callback.onDurationChanged(getDuration());
        }
    }

    public final void appendResource(InputRes resource) {
        if (playlist != null) {
            playlist.appendClip(resource);
            commitEdit();
        }
    }

    /**
     * Puts the clip right after the current one.
     */
    public final void insertResource(InputRes resource) {
        if (playlist != null) {
            playlist.queueInsertClip(resource, index + 1);
            commitEdit();
        }
    }

    /**
     * Applies the queued clip edits on the engine's thread (message 4096), then shows the time
     * again and reports the new duration.
     */
    public final void commitEdit() {
        handler.sendEmptyMessage(4096);
        handler.post(new ProcessTask(this));
    }

    /**
     * Applies the queued clip edits now and returns when they are done.
     */
    public final void flushBuffer() {
        if (playlist != null) {
            playlist.runPendingTasks();
            playlist.calcDuration();
        }
    }

    // ---------------------------------------------------------------- effects

    /**
     * Drops the effects; the frame shows without them.
     */
    public final void clearFilter() {
        this.effects = null;
        prepareExport();
    }

    /**
     * Writes a line of text over the bottom of the frame from startTime to endTime (ms).
     */
    public final void addOverlayText(String text, int startTime, int endTime) {
        if (text == null || text.length() == 0) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(outputHeight / 16.0f);
        paint.setShadowLayer(2.0f, 1.0f, 1.0f, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, Math.min(outputWidth, (int) Math.ceil(paint.measureText(text)) + 8));
        int height = Math.max(1, (int) Math.ceil(metrics.bottom - metrics.top) + 8);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 4, 4 - metrics.top, paint);
        VideoImage image = new VideoImage();
        image.bitmap = bitmap;
        image.width = width;
        image.height = height;
        image.x = (outputWidth - width) / 2;
        image.y = outputHeight - height - outputHeight / 20;
        image.startTime = startTime;
        image.endTime = endTime;
        overlayTexts.add(image);
        prepareExport();
    }

    public final void setEffect(EffectList effectList) {
        this.effects = effectList;
        prepareExport();
    }

    /**
     * Builds the filters for the current time again, after the effects changed.
     */
    public final void prepareExport() {
        handler.post(new RefreshTask(this));
    }

    public final void setMagicEffect(MagicFingerManager manager) {
        this.magicManager = manager;
        prepareExport();
    }

    /**
     * A track goes into the manager when its stroke starts, as its colour bar goes into the cover
     * view, and grows there while the finger moves; undo takes back the last one.
     */
    public final void setParticleTrack(ParticleTrack track) {
        if (magicManager != null) {
            synchronized (magicManager) {
                magicManager.addParticleTrack(track);
            }
        }
        prepareExport();
    }

    /**
     * Keeps what is drawn: the tracks taken back are dropped for good, as when drawing ends.
     */
    public final void saveDraft() {
        cancelEdit();
    }

    /** Takes back the last track drawn. */
    public final void undo() {
        if (magicManager != null) {
            synchronized (magicManager) {
                magicManager.deactivateLast();
            }
        }
        prepareExport();
    }

    /** Brings back the last track taken back. */
    public final void redo() {
        if (magicManager != null) {
            synchronized (magicManager) {
                magicManager.activateLast();
            }
        }
        prepareExport();
    }

    /**
     * Ends drawing and keeps what was saved: the tracks taken back are dropped for good.
     */
    public final void cancelEdit() {
        if (magicManager != null) {
            synchronized (magicManager) {
                magicManager.clearRecycled();
            }
        }
        prepareExport();
    }

    /**
     * Ends drawing and drops every track, as the cover view drops every colour bar.
     */
    public final void finishPreview() {
        if (magicManager != null) {
            synchronized (magicManager) {
                magicManager.clearAll();
            }
        }
        prepareExport();
    }

    // ---------------------------------------------------------------- music

    /**
     * The clips' own sound and the music, in percent (100 = full).
     */
    public final void setVolume(int videoPercent, int musicPercent) {
        videoVolume = videoPercent / 100.0f;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume(videoVolume, videoVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setVolume(musicPercent);
    }

    /**
     * The music volume in percent (100 = full).
     */
    public final void setVolume(int percent) {
        volume = percent / 100.0f;
        if (newPlayer != null) {
            try {
                newPlayer.setVolume(volume, volume);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops the music: its player stops and is released.
     */
    public final void endRecording() {
        musicPath = null;
        handler.post(new CreatePlayerRunnable(this, null, 0));
    }

    /**
     * The music that plays with the clips: the file at path, from startTime to endTime ms of it.
     * A music already set is dropped first.
     */
    public final void setMusic(String path, int startTime, int endTime) {
        musicPath = path;
        musicStart = startTime;
        musicEnd = endTime;
        handler.post(new CreatePlayerRunnable(this, null, 0));
        handler.post(new CreatePlayerRunnable(this, path, startTime));
    }

    /**
     * The clips' own sound volume (1 = as recorded).
     */
    public final float getVideoVolume() {
        return videoVolume;
    }

    // ---------------------------------------------------------------- layout

    public final void setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    /**
     * The size of the frames made for the clips (and of the export).
     */
    public final void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        ImageCache.getInstance().setMaxSize(width, height);
    }

    public final void setScaleMode(int mode) {
        scaleMode = mode;
        for (InputRes res : clipsToChange()) {
            res.mode = scaleMode;
        }
        if (callback != null) {
            callback.onIndexChanged(mode);
        }
    }

    public final void setBlurBackground(int radius, boolean useDefault) {
        blurRadius = radius;
        blurDefault = useDefault;
        for (InputRes res : clipsToChange()) {
            res.blurRadius = blurRadius;
            res.blurDefault = blurDefault;
        }
    }

    public final void setCanvasColor(int color, boolean apply) {
        backgroundColor = color;
        blurDefault = false;
        for (InputRes res : clipsToChange()) {
            res.backgroundColor = backgroundColor;
            res.blurDefault = false;
        }
        if (apply) {
            applyLayout();
        }
    }

    public final void setBackgroundStyle(boolean useBlur, int radius, int color) {
        blurDefault = useBlur;
        blurRadius = radius;
        backgroundColor = color;
        for (InputRes res : clipsToChange()) {
            res.blurDefault = blurDefault;
            res.blurRadius = blurRadius;
            res.backgroundColor = backgroundColor;
        }
        applyLayout();
    }

    /**
     * The colour around the picture.
     */
    public final void applyBackgroundColor(int color) {
        backgroundColor = color;
        if (callback != null) {
            callback.onPositionChanged(color);
        }
    }

    /**
     * Makes the frames again at the new size and background.
     */
    public final void applyLayout() {
        if (playlist != null && playlist.cache != null) {
            playlist.recycleAll();
        }
        handler.post(new RefreshTask(this));
    }

    /**
     * The clip on its own and the clips of the list, which a layout change applies to.
     */
    private List<InputRes> clipsToChange() {
        List<InputRes> clips = new ArrayList<InputRes>();
        if (singleRes != null) {
            clips.add(singleRes);
        }
        if (playlist != null && playlist.getClips() != null) {
            for (InputRes res : playlist.getClips()) {
                if (res != null) {
                    clips.add(res);
                }
            }
        }
        return clips;
    }

    // ---------------------------------------------------------------- export

    /**
     * Fills an export with what this engine plays: the clips, the effects, the particle tracks,
     * the music, the background and the output size.
     */
    public final void fillConvertParam(VideoConvertParam param) {
        if (playlist != null && playlist.getClips() != null) {
            param.inputResources = new ArrayList<InputRes>(playlist.getClips());
        } else if (singleRes != null) {
            param.inputResources = new ArrayList<InputRes>();
            param.inputResources.add(singleRes);
        }
        if (effects != null) {
            param.effects = new ArrayList<SpecialEffectRes>();
            for (int i = 0; i < effects.getCount(); i++) {
                param.effects.add(effects.getItemAt(i));
            }
        }
        if (magicManager != null) {
            param.particleTracks = activeTracks();
        }
        if (musicPath != null) {
            // the composer reads the music from thumbPath, its cut from cropX and cropY, and the
            // video's length, where a cut end of -1 ends the music, from transitionType
            param.thumbPath = musicPath;
            param.cropX = musicStart;
            param.cropY = musicEnd > musicStart ? musicEnd : -1;
            param.transitionType = param.duration;
        }
        param.volume = volume;
        param.backgroundColor = backgroundColor;
        param.outputWidth = outputWidth;
        param.outputHeight = outputHeight;
    }

    /**
     * Stops everything, frees the players and ends the engine's thread.
     */
    public final void release() {
        active = false;
        new ReleaseRunnable(this).run();
        if (newPlayer != null) {
            try {
                newPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            newPlayer = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        composeBuilder.release();
        thread.quit();
    }

    // ---------------------------------------------------------------- building a save

    /** What VideoComposer drives, clip by clip, when it saves (see ComposeBuilder). */
    private final ComposeBuilder composeBuilder = new ComposeBuilder(this);

    public final void setViewSize(int width, int height) {
        composeBuilder.viewWidth = width;
        composeBuilder.viewHeight = height;
    }

    public final void setAspectMode(int mode) {
        composeBuilder.setAspectMode(mode);
    }

    public final void setBlur(int radius, boolean useBlur) {
        composeBuilder.blurRadius = radius;
        composeBuilder.useBlur = useBlur;
    }

    public final void setBackgroundColor(int color) {
        composeBuilder.setBackgroundColor(color);
    }

    public final void setListener(PlaybackCallback listener) {
        composeBuilder.listener = listener;
    }

    public final void setEffectList(EffectList effectList) {
        composeBuilder.effects = effectList;
    }

    public final void setParticleTracks(ArrayList<ParticleTrack> tracks) {
        composeBuilder.tracks = tracks;
    }

    public final void setStartTime(int timeMs) {
        composeBuilder.startTime = timeMs;
    }

    public final void setClipIndex(int clipIndex) {
        composeBuilder.clipIndex = clipIndex;
    }

    public final void prepareVideoClip(InputRes res) {
        composeBuilder.prepareVideoClip(res);
    }

    public final boolean prepareImageClip() {
        return composeBuilder.prepareImageClip();
    }

    public final boolean prepareTransition() {
        return composeBuilder.prepareTransition();
    }

    public final FilterChain getFilterGroup() {
        return composeBuilder.getFilterGroup();
    }

    public final void updateProgress(float progress, int timeMs) {
        composeBuilder.updateProgress(progress, timeMs);
    }

    public final void updateEffects(int timeMs) {
        composeBuilder.updateEffects(timeMs);
    }

    public final void updateParticles(int timeMs) {
        composeBuilder.updateParticles(timeMs);
    }

    // ---------------------------------------------------------------- accessors used by the tasks

    /** The clock step, from the tasks that run it. */
    static void doUpdateTime(VideoEditor editor, long now) {
        editor.updateTime(now);
    }

    /** Checks the video again one frame later. */
    static void scheduleProgressCheck(VideoEditor editor) {
        editor.handler.postDelayed(editor.progressRunnable, FRAME_INTERVAL_MS);
    }

    /** The video started: its progress is followed from now on. */
    static void startProgressUpdates(VideoEditor editor) {
        editor.lastUpdateTime = System.currentTimeMillis();
        editor.handler.removeCallbacks(editor.progressRunnable);
        editor.handler.post(editor.progressRunnable);
    }

    /** Drops every booked step before playback starts over. */
    static void cancelPendingSteps(VideoEditor editor) {
        editor.handler.removeCallbacks(editor.tickRunnable);
        editor.stopProgressUpdates();
    }
}
