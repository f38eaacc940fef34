package org.cynefen.videoeffect.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.mediautils.media.PlaybackDefaults;
import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * Preview of the reverse screen: one video in a TextureView, played inside a range
 * (startTime..endTime, ms of the video) with an optional background track in a second MediaPlayer.
 * Positions handed in and out (seekTo, onPositionChanged, the callback's onPositionChanged) count
 * from the range start. The aspect mode (1 original, 2 full, 3 fit, 4 and 5 with a blurred
 * background, 5 in a 16:9 frame) decides how the video fills the view and goes into the export
 * parameters.
 */
public class VideoShowView2 extends FrameLayout implements TextureView.SurfaceTextureListener {

    Context context;
    Handler handler = new Handler();
    MediaPlayer videoPlayer;
    MediaPlayer audioPlayer;
    /** Background track volume, 0..1. */
    float volume = 1.0f;
    /** The video's own sound, 0..1. */
    private float videoVolume = 1.0f;
    boolean isDestroyed = false;
    boolean isSeeking = false;
    List<Integer> pendingSeekPositions = new ArrayList<Integer>();
    int startTime = 0;
    int endTime = 0;
    Runnable progressRunnable = new ProgressUpdateRunnable(this);
    PlaybackCallback playbackCallback;
    View contentView;
    View stickerView;

    private TextureView textureView;
    private Surface surface;
    private String videoPath;
    private int totalDuration = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int rotation = 0;
    private int mode = 1;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private boolean prepared = false;
    private boolean playWhenPrepared = false;
    private String audioPath;
    private int audioStart = 0;
    private int audioEnd = -1;

    public VideoShowView2(Context context) {
        super(context);
        init(context);
    }

    public VideoShowView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_video_show2, this, true);
        textureView = (TextureView) findViewById(R.id.video_texture);
        textureView.setSurfaceTextureListener(this);
        contentView = textureView;
        stickerView = findViewById(R.id.sticker_view);
    }

    public final void setPlaybackCallback(PlaybackCallback callback) {
        this.playbackCallback = callback;
    }

    /**
     * Opens path. A reload keeps the range chosen before; otherwise the range is the whole video.
     * The size and length are read at once; the player reports onPrepared when it is ready, and
     * until then the callback hears onPlaybackCompleted (the screen shows it is busy).
     */
    public final void setVideoPath(String path, boolean reload) {
        releasePlayers();
        isDestroyed = false;
        prepared = false;
        videoPath = path;
        readMetadata(path);
        if (!reload || endTime <= startTime || endTime > totalDuration) {
            startTime = 0;
            endTime = totalDuration;
        }
        if (playbackCallback != null) {
            playbackCallback.onPlaybackCompleted();
        }
        try {
            videoPlayer = new MediaPlayer();
            videoPlayer.setDataSource(path);
            videoPlayer.setOnPreparedListener(new PreparedListener(this));
            videoPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            videoPlayer.setOnErrorListener(new ReleaseErrorListener(this));
            videoPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
            if (surface != null) {
                videoPlayer.setSurface(surface);
            }
            videoPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readMetadata(String path) {
        PlaybackDefaults metadata = new PlaybackDefaults(path);
        totalDuration = metadata.getDuration();
        rotation = metadata.getRotation();
        // sizes as shown, after rotation
        if (rotation == 90 || rotation == 270) {
            videoWidth = metadata.getHeight();
            videoHeight = metadata.getWidth();
        } else {
            videoWidth = metadata.getWidth();
            videoHeight = metadata.getHeight();
        }
    }

    /**
     * The player is ready: what the file did not tell is taken from it, the volume and the layout
     * are applied, and a play asked for meanwhile starts.
     */
    final void handlePrepared() {
        prepared = true;
        if (totalDuration <= 0) {
            totalDuration = videoPlayer.getDuration();
        }
        if (endTime <= startTime) {
            endTime = totalDuration;
        }
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = videoPlayer.getVideoWidth();
            videoHeight = videoPlayer.getVideoHeight();
        }
        videoPlayer.setVolume(videoVolume, videoVolume);
        fitTexture();
        if (playWhenPrepared) {
            playWhenPrepared = false;
            handler.post(new PlayStartRunnable(this));
        }
    }

    /**
     * Stops at the range start with the background track stopped.
     */
    final void resetPlayback() {
        handler.removeCallbacks(progressRunnable);
        try {
            if (videoPlayer != null && prepared) {
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                }
                videoPlayer.seekTo(startTime);
            }
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (playbackCallback != null) {
            playbackCallback.onPositionChanged(0);
            playbackCallback.onPlaybackPaused();
        }
    }

    /**
     * Plays the range from its start, with the background track.
     */
    public final void play() {
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        handler.post(new PlayStartRunnable(this));
    }

    /**
     * Goes on from the paused position, or from the range start when that is outside the range.
     */
    public final void resume() {
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        int position = getCurrentPosition();
        if (position < startTime || position >= endTime - 100) {
            videoPlayer.seekTo(startTime);
        }
        startPlayback();
        prepareAudioPlayer();
    }

    public final void start() {
        resume();
    }

    final void preparePlayback() {
        videoPlayer.seekTo(startTime);
        videoPlayer.setVolume(videoVolume, videoVolume);
    }

    /**
     * Starts the background track where the video stands in the range (PlayAudioRunnable starts it
     * only while the video plays).
     */
    final void prepareAudioPlayer() {
        if (audioPath != null) {
            int offset = Math.max(0, getCurrentPosition() - startTime);
            handler.post(new PlayAudioRunnable(this, audioPath, audioStart + offset));
        }
    }

    final void startPlayback() {
        videoPlayer.start();
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100L);
    }

    final void refreshProgress() {
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100L);
    }

    /**
     * Keeps the background track with the video: it is moved when it drifts by more than 300 ms.
     */
    final void updatePlayTime(int offset) {
        try {
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                int expected = audioStart + offset;
                if (audioEnd > audioStart && expected > audioEnd) {
                    audioPlayer.pause();
                } else if (Math.abs(audioPlayer.getCurrentPosition() - expected) > 300) {
                    audioPlayer.seekTo(expected);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onProgressTick() {
        if (stickerView != null && videoPlayer != null) {
            handler.post(new ShowStickerRunnable(this, videoPlayer.getCurrentPosition() - startTime));
        }
    }

    /**
     * The range is too short to play: playback stops where it is.
     */
    final void stopPlayback() {
        handler.removeCallbacks(progressRunnable);
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
        pauseAudio();
    }

    /**
     * The video stopped on its own: the ticks and the background track stop too.
     */
    final void pausePlayback() {
        handler.removeCallbacks(progressRunnable);
        pauseAudio();
    }

    private void pauseAudio() {
        try {
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void pause() {
        if (!isPlaying()) {
            return;
        }
        handler.removeCallbacks(progressRunnable);
        videoPlayer.pause();
        pauseAudio();
        if (playbackCallback != null) {
            playbackCallback.onPlaybackPaused();
        }
    }

    /**
     * Playback is given up for something else (a drag on the time bar, the music library).
     */
    public final void onPlaybackCompleted() {
        playWhenPrepared = false;
        pause();
    }

    public final void stop() {
        playWhenPrepared = false;
        handler.removeCallbacks(progressRunnable);
        try {
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                videoPlayer.stop();
                prepared = false;
                videoPlayer.prepareAsync();
            }
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isPlaying() {
        try {
            return videoPlayer != null && prepared && videoPlayer.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Seeks to offset ms after the range start; a seek asked for during another one waits for it,
     * and only the newest of those is made.
     */
    public final void seekTo(int offset) {
        if (videoPlayer == null || !prepared) {
            return;
        }
        if (isSeeking) {
            pendingSeekPositions.add(offset);
            return;
        }
        isSeeking = true;
        videoPlayer.seekTo(startTime + offset);
    }

    /**
     * The user moved the time bar to offset (ms in the range).
     */
    public final void onPositionChanged(int offset) {
        seekTo(offset);
    }

    /**
     * A new range from the trim bar; the preview stops at position (ms of the video).
     */
    public final void setRange(int position, int start, int end) {
        pause();
        startTime = start;
        endTime = end;
        if (videoPlayer != null && prepared) {
            videoPlayer.seekTo(position);
        }
    }

    public final void setPlayRange(int start, int end) {
        setRange(start, start, end);
    }

    public final int getCurrentPosition() {
        try {
            if (videoPlayer != null && prepared) {
                return videoPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startTime;
    }

    public final int getDuration() {
        return totalDuration;
    }

    public final int getTotalDuration() {
        return totalDuration;
    }

    public final int getStartTime() {
        return startTime;
    }

    public final int getEndTime() {
        return endTime;
    }

    public final int getRangeStart() {
        return startTime;
    }

    public final int getRangeEnd() {
        return endTime;
    }

    public final int getRangeDuration() {
        return endTime - startTime;
    }

    public final int getVideoWidth() {
        return videoWidth;
    }

    public final int getVideoHeight() {
        return videoHeight;
    }

    /**
     * A background track, played from start to end (ms of the track; end -1 for its end).
     */
    public final void setAudio(String path, int start, int end) {
        releaseAudio();
        audioPath = path;
        audioStart = start;
        audioEnd = end;
    }

    /**
     * A track set while the video plays starts at once; otherwise with the next play.
     */
    public final void applyAudio() {
        if (isPlaying()) {
            prepareAudioPlayer();
        }
    }

    public final void clearAudio() {
        releaseAudio();
        audioPath = null;
        audioStart = 0;
        audioEnd = -1;
    }

    private void releaseAudio() {
        if (audioPlayer != null) {
            try {
                audioPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                audioPlayer = null;
            }
        }
    }

    public final float getVideoVolume() {
        return videoVolume;
    }

    public final float getAudioVolume() {
        return volume;
    }

    public final void setVideoVolume(float value) {
        videoVolume = value;
        try {
            if (videoPlayer != null && prepared) {
                videoPlayer.setVolume(videoVolume, videoVolume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setAudioVolume(float value) {
        volume = value;
        try {
            if (audioPlayer != null) {
                audioPlayer.setVolume(volume, volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The video's own sound and the background track, in percent.
     */
    public final void setVolume(int videoPercent, int musicPercent) {
        setVideoVolume(videoPercent / 100.0f);
        setAudioVolume(musicPercent / 100.0f);
    }

    /**
     * The music panel's mix bar: the video's own sound and the track, in percent.
     */
    public final void setMusicRange(int videoPercent, int musicPercent) {
        setVolume(videoPercent, musicPercent);
    }

    public final void setMode(int mode) {
        this.mode = mode;
        fitTexture();
    }

    public final void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
        fitTexture();
    }

    /**
     * Mode 2 fills the view (cropping the video), the others show the whole video in it.
     */
    private void fitTexture() {
        if (viewWidth <= 0 || viewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        float scaleX = (float) viewWidth / videoWidth;
        float scaleY = (float) viewHeight / videoHeight;
        float scale = mode == 2 ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (videoWidth * scale),
                (int) (videoHeight * scale), Gravity.CENTER);
        textureView.setLayoutParams(params);
    }

    /**
     * What the save needs: the range of the video as the one clip (its path is also the input of
     * the reverse, with the range as the reverse's start and end), the mode, and the background
     * track with its cut and volume.
     */
    public final VideoConvertParam getConvertParam() {
        VideoConvertParam param = new VideoConvertParam();
        InputRes clip = new InputRes();
        clip.path = videoPath;
        clip.type = 0;
        clip.startTime = startTime;
        clip.endTime = endTime;
        clip.duration = totalDuration;
        // width and height go into width and orientation, as the save reads them
        clip.width = videoWidth;
        clip.orientation = videoHeight;
        clip.rotation = rotation;
        clip.mode = mode;
        clip.volume = videoVolume;
        param.inputResources = new ArrayList<InputRes>();
        param.inputResources.add(clip);
        param.watermarkPath = videoPath;
        param.fadeInMs = startTime;
        param.fadeOutMs = endTime;
        param.startTime = startTime;
        param.endTime = endTime;
        param.duration = endTime - startTime;
        param.trimmed = startTime > 0 || endTime < totalDuration;
        param.transitionType = endTime - startTime;
        param.cropWidth = mode;
        if (mode == 5) {
            param.outputWidth = 1280;
            param.outputHeight = 720;
        } else {
            param.outputWidth = 720;
            param.outputHeight = 720;
        }
        if (audioPath != null) {
            param.thumbPath = audioPath;
            param.cropX = audioStart;
            param.cropY = audioEnd;
            param.volume = volume;
        }
        return param;
    }

    private void releasePlayers() {
        handler.removeCallbacks(progressRunnable);
        pendingSeekPositions.clear();
        isSeeking = false;
        if (videoPlayer != null) {
            try {
                videoPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            videoPlayer = null;
        }
        releaseAudio();
        prepared = false;
    }

    public final void release() {
        isDestroyed = true;
        playWhenPrepared = false;
        releasePlayers();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (videoPlayer != null) {
            try {
                videoPlayer.setSurface(surface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (videoPlayer != null) {
            try {
                videoPlayer.setSurface(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
