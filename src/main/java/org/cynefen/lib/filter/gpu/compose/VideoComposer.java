/*
 * Renders a sequence of video and image clips through a GPU filter chain into an H.264 encoder
 * surface, and muxes that video with AAC audio made from clip sound and background music into one
 * MP4 file. The steps hand off by posting message codes to handler: startComposing builds a
 * VideoEditor, beginEncoding creates encoder, muxer and renderer, and startNextClip and
 * renderTransition set up and draw each clip in turn. Timeline time is totalElapsedUs plus
 * clipElapsedUs, and it stamps encoder frames and overlays. The muxer starts once the video output
 * format is known and any audio track is added; audioEndUs then caps the audio.
 */
package org.cynefen.lib.filter.gpu.compose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.solmelin.audioutils.jninative.AudioComposeItem;
import com.solmelin.audioutils.jninative.AudioConvertParam;
import com.solmelin.lib.filter.gpu.base.GlFilterBase;
import com.solmelin.lib.filter.gpu.scale.ScaleType;
import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.gif.GifFilter;
import com.solmelin.lib.filter.gpu.util.Rotation;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.slideshow.save.VideoGif;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.clips.VideoEditor;
import com.solmelin.videoeditor.resouce.InputRes;
import com.solmelin.videoeditor.theme.ThemeLoader;
import com.solmelin.videoeditor.theme.util.EffectResLoader;
import com.solmelin.videoeditor.theme.json.VIThemeEffectItem;
import com.solmelin.videoeditor.theme.json.VIThemeJson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.cynefen.audio.AudioProcessor;
import org.cynefen.audio.mix.TempFileNames;
import org.cynefen.lib.filter.gpu.magicfinger.model.ParticleTrack;
import org.cynefen.lib.filter.gpu.transition.ImageOverlay;
import org.cynefen.lib.filter.gpu.video.FrameListener;
import org.cynefen.lib.filter.gpu.video.GPUVideoRenderer;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.slideshow.save.VideoImage;
import org.cynefen.slideshow.trans.TransRes;

public class VideoComposer implements FrameListener {

    /**
     * Message codes posted to handler, so the composition's steps run one after another through
     * the handler's queue instead of as nested calls inside the codec and render callbacks.
     */
    private static final int MSG_CONTINUE = 273;
    private static final int MSG_FINISH_VIDEO = 274;
    private static final int MSG_CLIP_STARTED = 275;
    private static final int MSG_ALL_CLIPS_DONE = 276;
    private static final int MSG_END = 277;
    private static final int MSG_START_AUDIO = 278;
    private static final int MSG_NO_AUDIO = 280;
    private static final int MSG_FINISH_AUDIO = 288;

    /**
     * Static, so it is shared by every instance; startNextClip clears it before each new decoder
     * and startDecoder sets it, so start() is called once per decoder.
     */
    static boolean decoderStarted;
    private GifFilter gifFilter;

    /**
     * drainEncoder does nothing until this is true; startEncoding sets it on success and
     * startNextClip clears it when a video decoder cannot be created.
     */
    boolean encoderReady = false;

    /**
     * Path of the video clip being decoded, set by prepareVideoSource.
     */
    private String sourcePath = null;
    String outputPath = null;
    /**
     * Full length of the current video file from its metadata, in ms; prepareVideoSource uses it
     * when the clip's end time is -1.
     */
    int durationMs = 0;
    /**
     * Trimmed length of the current video clip (endMs - startMs); onFrameReady divides elapsed
     * decode time by it to get clip progress.
     */
    int clipLengthMs = 0;

    /**
     * False only when the clip uses the whole file, that is startMs is 0 and endMs equals
     * durationMs.
     */
    boolean clipTrimmed = false;
    /**
     * Trim start in ms; seekToStart seeks here and runVideoLoop drops decoded frames before it.
     */
    int startMs = 0;
    /**
     * Trim end in ms, -1 meaning the end of the file; feedDecoder ends decoder input at the first
     * sample at or past it.
     */
    int endMs = -1;

    /**
     * Extractor, decoder, video format and encoder format belong to the current clip or output;
     * releaseCodecs and startNextClip null them after release.
     */
    MediaExtractor videoExtractor = null;
    MediaCodec videoDecoder = null;
    MediaCodec videoEncoder = null;
    MediaFormat videoFormat = null;
    private MediaFormat encoderFormat = null;

    MediaCodec audioEncoder = null;
    MediaFormat audioFormat = null;
    private MediaMuxer muxer = null;
    boolean muxerStarted = false;
    /**
     * -1 until drainEncoder adds the video track when the encoder first reports its output format.
     */
    private int videoTrackIndex = -1;
    /**
     * -1 until drainAudioEncoder sees the audio output format; drainEncoder gives up waiting for
     * it after 20 drains and then drops audio altogether.
     */
    int audioTrackIndex = -1;
    /**
     * Delivered by the renderer through onTextureReady; video decoders render into a Surface
     * wrapping it, and no decoder can be made before it arrives.
     */
    SurfaceTexture surfaceTexture = null;
    /**
     * Wraps surfaceTexture for the decoder; createDecoderSurface releases the previous one before
     * making a new one.
     */
    private Surface decoderSurface = null;
    /**
     * EGL window surface on the encoder's input Surface; the renderer draws into it and
     * onVideoTick stamps each frame's presentation time on it.
     */
    private EglWindowSurface inputSurface = null;

    /**
     * Reused for every dequeueOutputBuffer call, one for the video encoder and one for the audio
     * encoder.
     */
    private MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();
    private MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();

    /**
     * Lock object for concurrent access protection.
     */
    final Object lock = new Object();
    /**
     * Cleared by cancel(); the render, decode, drain and audio loops check it and stop at their
     * next pass.
     */
    volatile boolean running = false;
    /**
     * reportProgress drops mix progress (track 1) while this is false and resets the mix baseline.
     */
    volatile boolean playing = false;
    /**
     * Nanoseconds.
     */
    long startNanos = 0;
    /**
     * Presentation time of the first drawn frame of the current video clip, -1 until a frame is
     * seen; with lastPtsUs, the most recent decoded time, it gives the clip's elapsed time.
     */
    long firstPtsUs = -1;
    long lastPtsUs = 0;

    /**
     * Draws filterGroup into the encoder surface; created in startEncoding, so prepareVideoSource,
     * which sets its rotation, must run after it.
     */
    GPUVideoRenderer renderer = null;
    List<GPUImageFilter> filters = null;
    /**
     * Filter chain of the current clip or transition, taken from slideshowBuilder and extended by
     * attachFilters before it is handed to the renderer.
     */
    FilterChain filterGroup = null;
    GlFilterBase glFilter = null;
    /**
     * Sticker overlay filter, made once by attachFilters and given the visible images by
     * updateOverlays.
     */
    ImageOverlay imageFilter = null;

    /**
     * Timed special effects and sticker images from the parameters; visibleImages is rebuilt by
     * updateOverlays with the images shown at the current timeline time.
     */
    ArrayList<SpecialEffectRes> effects = null;
    ArrayList<VideoImage> images = null;
    List<VideoImage> visibleImages = null;
    Context context = null;

    /**
     * Whether the output gets an audio track; startEncoding settles it from audioCount.
     */
    boolean hasAudio = false;
    /**
     * Number of audio sources: 1 for background music, or, without music, the count of video clips
     * that have sound.
     */
    int audioCount = 0;
    /**
     * Background music file, taken from param.thumbPath; set to null when the file does not exist.
     */
    String bgmPath = null;
    /**
     * Cut window of the background music in ms; the end is clamped so the music is no longer than
     * the whole sequence.
     */
    int bgmCutStartMs = 0;
    int bgmCutEndMs = 0;
    int bgmDurationMs = 0;
    /**
     * Taken from param.transitionType; used as the music cut end when the given end is -1.
     */
    int videoLengthMs = 0;
    float bgmVolume = 1.0f;
    int mode = 0;

    /**
     * Taken from param.filterType == 1 and passed to the mixer as the music item's isRepeat.
     */
    boolean bgmLoop = false;

    /**
     * Per-clip fit mode from InputRes.mode; 2 gives center-crop in startEncoding, and modes 3 to 7
     * make prepareVideoSource compute cropRect.
     */
    int aspectMode = 1;
    /**
     * True only when the clip's mode is above 2 and its blurDefault is set.
     */
    boolean useBlur = false;
    int blurStrength = 20;
    int backgroundColor = Color.BLACK;

    int selectedIndex = 0;

    /*////////////////////////////////////////////////////////////////////
    //
    //     Media Source and Sequence properties.
    //
    //*//////////////////////////////////////////////////////////////////
    ArrayList<InputRes> inputs = null;
    /**
     * Clips, their timeline positions and durations, the theme and a bitmap cache shared by clip
     * preparation and overlays.
     */
    ClipManager sequence = null;
    VideoConvertParam param = null;
    /**
     * Theme directory and type; type 0 is passed to the loaders as true.
     */
    String themePath = null;
    int themeType = 0;
    ThemeLoader theme = null;

    /**
     * Size and rotation of the current video clip from its metadata; 0 when the metadata lacks
     * them.
     */
    int videoWidth = 0;
    int videoHeight = 0;
    int videoRotation = 0;
    /**
     * Size of the encoded frames; startComposing rounds each up to an even number.
     */
    int outputWidth = 0;
    int outputHeight = 0;

    TranscodeListener progressListener = null;
    /**
     * Consecutive empty input polls in feedDecoder; above 50 the decoder input is ended.
     */
    int idleInputCount = 0;
    /**
     * Input and output end flags of the current video clip's decoder, reset when a clip starts.
     */
    boolean videoInputEnded = false;
    boolean videoOutputEnded = false;

    /**
     * Shares of the reported 0..1 progress: video and audio add up to 1, and mix and encode split
     * the audio share.
     */
    float videoProgressShare = 1.0f;
    float audioProgressShare = 0.0f;
    float mixProgressShare = 0.4f;
    float encodeProgressShare = 0.6f;

    /**
     * Counts decoded frames toward warmupFrames; -1 while a clip is set up, and set to
     * warmupFrames + 1 for image clips and transitions so onFrameReady draws at once.
     */
    int frameIndex = 0;
    /**
     * Crop rectangle as left, top, right, bottom fractions of the output; the default covers the
     * whole frame.
     */
    float[] cropRect = new float[]{0.0f, 0.0f, 1.0f, 1.0f};
    /**
     * Decoded frames with frameIndex below this only move firstPtsUs forward and are not drawn.
     */
    int warmupFrames = 2; // Skip 2 frames.

    /**
     * onVideoTick returns at once while this is true.
     */
    boolean stopped = false;
    /**
     * Empty encoder output polls, used by drainEncoder against its limits of 10 and 30.
     */
    int outputIdleCount = 0;
    long lastTimeMs = 0;
    int repeatCount = 0;
    /**
     * Presentation time of the last video sample written, -1 before any; later video samples must
     * exceed it and audio samples may not.
     */
    long audioEndUs = -1;
    private boolean pendingStart = false;
    private boolean pendingStop = false;
    /**
     * Empty audio output polls; in an end-of-stream drain more than 50 end the audio.
     */
    int audioIdleCount = 0;
    /**
     * Audio samples are written only with a presentation time above this, which keeps the audio
     * track's times increasing.
     */
    long lastAudioPtsUs = -1;
    /**
     * Set when audio output has ended or passed audioEndUs; drainAudioEncoder then returns at
     * once.
     */
    boolean audioEos = false;
    /**
     * When true, onVideoTick submits the drawn frame with swapBuffers; for video clips
     * runVideoLoop sets it on the first drawn frame.
     */
    boolean inTransition = false;
    ArrayList<ParticleTrack> particleTracks = null;
    /**
     * Receives the message codes above; it is given this composer.
     */
    Handler handler = new RenderHandler(this);
    /**
     * -1 before the first clip; startNextClip increases it before setting a clip up.
     */
    int clipIndex = 0;
    /**
     * Time into the current clip and the summed time of finished clips, both in microseconds;
     * their sum is the timeline position.
     */
    long clipElapsedUs = 0;
    long totalElapsedUs = 0;
    /**
     * Builds the filter chain for each clip and transition; null until startComposing and after
     * releaseAll.
     */
    VideoEditor slideshowBuilder = null;
    /**
     * 0 while a video clip is being decoded, so onVideoTick takes clipElapsedUs from frame times
     * and pumps the decoder; 1 otherwise.
     */
    int phase = 1;
    /**
     * When true, drainEncoder drops encoded frames and flushes the encoder, and onVideoTick posts
     * a ContinueTask up to 10 times in a row.
     */
    boolean skipWrite = false;
    boolean paused = false;
    int stallCount = 0;
    /**
     * Output width over height, set in startComposing and used by fitOutputSize.
     */
    float aspectRatio = 1.0f;
    /**
     * Keeps startAudioThread to one AudioEncodeRunnable per composition.
     */
    boolean audioThreadStarted = false;
    boolean frameReady = false;
    /**
     * Counters of mixAudio: silent buffers queued, and empty input polls.
     */
    int audioSilenceCount = 0;
    int audioPollCount = 0;
    /**
     * encodeMixedAudio encodes the mixed WAV only when this is 2 and otherwise calls mixAudio.
     */
    volatile int state = -1;
    /**
     * Mixed WAV file written by the audio mixer and read by encodeMixedAudio.
     */
    String audioTempPath = null;
    boolean audioDone = false;
    Object audioLock = new Object();
    AudioProcessor audioMixer = null;
    /**
     * lastProgressMs throttles reports to one per 300 ms; lastProgress is the baseline of mix
     * progress.
     */
    long lastMixProgressMs = -1;
    long lastProgressMs = 0;
    float lastProgress = -1.0f;
    private List<VideoGif> gifs;

    /**
     * Copies the settings of param into fields, builds the ClipManager and loads the theme. Fields
     * of param are used under their own names: title is the output path, thumbPath the music file,
     * cropX and cropY its cut, cropWidth the mode, sourcePath and rotation the theme.
     */
    public VideoComposer(Context ctx, VideoConvertParam param) {
        super();
        this.context = ctx;
        this.param = param;

        // With a null param every field keeps its default, and startComposing then posts MSG_END
        // because sequence is null.
        if (this.param != null) {
            this.sourcePath = null;
            this.outputPath = param.title;
            this.startMs = 0;
            this.endMs = -1;
            this.effects = param.effects;
            this.particleTracks = param.particleTracks;
            this.encoderReady = false;
            this.images = param.images;
            this.gifs = param.gifs;
            this.outputWidth = param.outputWidth;
            this.outputHeight = param.outputHeight;
            this.inputs = param.inputResources;
            this.sequence = new ClipManager();
            sequence.setClips(inputs);

            this.bgmPath = param.thumbPath;
            // A music path whose file is missing is dropped, but the cut settings below are still
            // copied.
            if (this.bgmPath != null) {

                try {
                    File tmpFile = new File(this.bgmPath);
                    if (!tmpFile.exists()) {
                        bgmPath = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (this.bgmPath != null) {
                    this.hasAudio = true;
                } else {
                    this.hasAudio = false;
                }
                this.bgmCutStartMs = param.cropX;
                this.bgmCutEndMs = param.cropY;
                this.mode = param.cropWidth;
                this.videoLengthMs = param.transitionType;
                this.mode = param.cropWidth;
                this.bgmVolume = param.volume;
                this.bgmLoop = (param.filterType == 1);
                // An end of -1 means the video length; for example cropX 2000, cropY -1 and
                // transitionType 30000 give an end of 30000 and a duration of 28000.
                if (this.bgmCutEndMs == -1) {
                    this.bgmCutEndMs = this.videoLengthMs;
                }
                this.bgmDurationMs = this.bgmCutEndMs - this.bgmCutStartMs;
                // Music longer than the sequence is cut: with a start of 2000 and a 20000 ms
                // sequence, the end becomes 22000 and the duration 20000. A sequence length of 0
                // or 1 skips this clamp.
                int duration = this.sequence.updateDuration();
                if (duration > 1 && this.bgmDurationMs > duration) {
                    this.bgmCutEndMs = this.bgmCutStartMs + duration;
                    this.bgmDurationMs = this.bgmCutEndMs - this.bgmCutStartMs;
                }
            }

            themePath = param.sourcePath;
            themeType = param.rotation;
            if (TextUtils.isEmpty(themePath) == false) {
                VIThemeJson themeConfig = null;
                themeConfig = EffectResLoader.loadJson(this.context, themePath + File.separator + "config.json",
                        themeType == 0, VIThemeJson.class);
                if (themeConfig != null) {
                    // The theme is used only when its config.json asks for a version no newer than
                    // the loader supports.
                    if (ThemeLoader.supportedVersion >= themeConfig.supportVersion) {
                        theme = new ThemeLoader();
                        theme.load(this.context, themeConfig, themePath, themeType == 0);
                        if (theme.themeJson != null) {
                            // Each clip with an index of 0 or more gets the theme effect item
                            // whose id equals that index, and its transition the item whose id
                            // equals its layerIndex; the first match wins and unmatched ones keep
                            // their extraData.
                            if (theme.themeJson.effectList != null && this.inputs != null) {
                                List<VIThemeEffectItem> list = theme.themeJson.effectList;
                                Iterator<InputRes> itClip = this.inputs.iterator();
                                while (itClip.hasNext()) {
                                    InputRes clip = itClip.next();
                                    if (clip.index >= 0) {
                                        Iterator<VIThemeEffectItem> ite = list.iterator();
                                        while (ite.hasNext()) {
                                            VIThemeEffectItem item = ite.next();
                                            if (clip.index == item.id) {
                                                clip.extraData = item;
                                                break;
                                            }
                                        }
                                    }
                                    TransRes transition = clip.getTransition();
                                    if (transition != null && transition.layerIndex >= 0) {
                                        Iterator<VIThemeEffectItem> ite = list.iterator();
                                        while (ite.hasNext()) {
                                            VIThemeEffectItem item = ite.next();
                                            if (transition.layerIndex == item.id) {
                                                transition.extraData = item;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The sequence gets the theme only when it loaded.
                        sequence.setTheme(theme);
                    }
                }
            }
        }
    }

    /**
     * Reports audio mix progress as track 1 of reportProgress.
     */
    void reportMixProgress(float progress) {
        reportProgress(1, progress);
    }

    /**
     * Moves on to the next clip of the sequence and prepares it for rendering.
     */
    void startNextClip() {
        // Does nothing before startComposing has created slideshowBuilder.
        if (this.slideshowBuilder != null) {
            this.videoOutputEnded = false;
            this.inTransition = false;
            this.clipIndex++;
            // The finished clip's time moves into totalElapsedUs; on the first call clipIndex goes
            // from -1 to 0 and clipElapsedUs is 0.
            this.totalElapsedUs += this.clipElapsedUs;
            this.clipElapsedUs = 0L;
            this.videoFormat = null;
            // The previous clip's decoder and extractor are freed first, since each video clip
            // gets its own.
            if (this.videoDecoder != null) {
                try {
                    this.videoDecoder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.videoDecoder.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.videoDecoder = null;
            }
            if (this.videoExtractor != null) {
                try {
                    this.videoExtractor.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.videoExtractor = null;
            }
            // The builder gets the timeline start in ms: after clips of 3000 and 4500 ms,
            // totalElapsedUs is 7,500,000 and the value passed is 7502.
            this.slideshowBuilder.setStartTime((int) (this.totalElapsedUs / 1000L) + 2);
            this.slideshowBuilder.setClipIndex(this.clipIndex);
            if (this.clipIndex < this.sequence.getClipCount()) {
                InputRes res = this.sequence.getClipAt(this.clipIndex);
                if (res != null) {
                    // The clip's fit mode, blur and background are copied before
                    // prepareVideoSource, which reads aspectMode for the crop rectangle.
                    this.aspectMode = res.mode;
                    this.blurStrength = res.blurRadius;
                    if (res.mode > 2 && res.blurDefault) {
                        this.useBlur = true;
                    } else {
                        this.useBlur = false;
                    }
                    this.backgroundColor = res.backgroundColor;
                    this.slideshowBuilder.setAspectMode(this.aspectMode);
                    this.slideshowBuilder.setBlur(this.blurStrength, this.useBlur);
                    this.slideshowBuilder.setBackgroundColor(this.backgroundColor);
                    if (res.type == 0) {
                        if (res.path != null && !TextUtils.isEmpty(res.path)) {
                            if (this.slideshowBuilder != null && res != null) {
                                // When the source cannot be opened, the code falls through below
                                // and posts MSG_END for a single input or MSG_CONTINUE to skip the
                                // clip.
                                if (prepareVideoSource(res)) {
                                    decoderStarted = false;
                                    boolean decoderCreated;
                                    // A decoder can be made only once the renderer has handed over
                                    // surfaceTexture.
                                    if (this.surfaceTexture != null && this.videoDecoder == null) {
                                        decoderCreated = createDecoder(this.videoFormat, this.surfaceTexture);
                                        if (!decoderCreated) {
                                            this.videoDecoder = null;
                                            this.encoderReady = false;
                                        }
                                    } else {
                                        decoderCreated = false;
                                    }
                                    // A failure reports onAborted, as an abort (277) does (the save
                                    // retries at a smaller size), and returns without posting any
                                    // message.
                                    if (!decoderCreated) {
                                        if (this.progressListener != null) {
                                            this.progressListener.onAborted();
                                        }
                                        return;
                                    }
                                    // Counters are reset and the extractor is seeked to the trim
                                    // start; phase 0 then lets onVideoTick drive decoding.
                                    if (this.videoExtractor != null && this.videoEncoder != null
                                            && this.videoDecoder != null) {
                                        this.frameIndex = -1;
                                        this.phase = 1;
                                        this.videoOutputEnded = false;
                                        this.videoInputEnded = false;
                                        if (seekToStart()) {
                                            this.firstPtsUs = -1L;
                                            this.frameIndex = 0;
                                            this.phase = 0;
                                            this.frameReady = false;
                                            if (this.running) {
                                                if (this.slideshowBuilder != null) {
                                                    // The builder prepares this clip's chain,
                                                    // attachFilters appends the sticker and GIF filters,
                                                    // and only then is the full chain given to the
                                                    // renderer.
                                                    this.slideshowBuilder.prepareVideoClip(res);
                                                    this.filterGroup = this.slideshowBuilder.getFilterGroup();
                                                    attachFilters();
                                                    updateOverlays((int) ((this.totalElapsedUs + this.clipElapsedUs) / 1000L));
                                                    this.renderer.setFilter(this.filterGroup);
                                                }
                                                if (this.renderer != null) {
                                                    int color = res.backgroundColor;
                                                    // Each color channel is scaled to 0..1: a red
                                                    // channel of 51 becomes 0.2.
                                                    this.renderer.setBackgroundColor(Color.red(color) * 1.0f / 255.0f,
                                                            Color.green(color) * 1.0f / 255.0f,
                                                            Color.blue(color) * 1.0f / 255.0f,
                                                            Color.alpha(color) * 1.0f / 255.0f);
                                                }
                                                handler.sendEmptyMessage(MSG_CLIP_STARTED);
                                                return;
                                            }
                                            handler.sendEmptyMessage(MSG_END);
                                            return;
                                        }
                                    }
                                }
                                // A failed video source ends the composition when there is at most
                                // one input; otherwise the clip is skipped.
                                if (this.param != null && this.inputs != null && this.inputs.size() <= 1) {
                                    handler.sendEmptyMessage(MSG_END);
                                } else {
                                    handler.sendEmptyMessage(MSG_CONTINUE);
                                }
                            }
                        } else {
                            handler.sendEmptyMessage(MSG_CONTINUE);
                        }
                    } else if (this.slideshowBuilder != null) {
                        // Non-video clips are drawn here in a timed loop instead of through
                        // decoder ticks.
                        if (res != null && (res.type > 0 || res.type <= 4)) {
                            this.frameIndex = -1;
                            // If the builder cannot prepare the image clip, the composition ends.
                            if (this.slideshowBuilder.prepareImageClip()) {
                                this.filterGroup = this.slideshowBuilder.getFilterGroup();
                                attachFilters();
                                updateOverlays((int) ((this.totalElapsedUs + this.clipElapsedUs) / 1000L));
                                this.slideshowBuilder.updateProgress(0.0f,
                                        (int) ((this.totalElapsedUs + this.clipElapsedUs) / 1000L));
                                this.renderer.setFilter(this.filterGroup);
                                renderInputSurface();
                                this.outputIdleCount = 0;
                                if (this.clipIndex == 0) {
                                    this.firstPtsUs = 0L;
                                }
                                this.frameIndex = -1;
                                this.inTransition = true;
                                // frameIndex is set past the warm-up count so onFrameReady draws
                                // these frames at once.
                                this.frameIndex = this.warmupFrames + 1;
                                this.phase = 1;
                                this.clipElapsedUs = 0L;
                                // Render until the muxer has been started.
                                int tries = 0;
                                // clipElapsedUs is not advanced by these renders, and the cap of
                                // 10 keeps a slow encoder from holding this loop.
                                while (!this.muxerStarted && tries < 10) {
                                    tries++;
                                    renderInputSurface();
                                    this.renderer.renderFrames();
                                }
                                // The clip is shown for its duration minus its transition time. A
                                // 5000 ms clip with a 1000 ms transition at 30 fps uses showMs
                                // 4000 and frameMs 33, so 122 frames are drawn before
                                // clipElapsedUs passes 4000 ms. param.frameRate must be above
                                // zero.
                                int showMs = res.duration - res.getTransitionDuration();
                                int frameMs = 1000 / this.param.frameRate;
                                float progress = 0.0f;
                                while (this.running && progress <= 1.0f) {
                                    // Progress is elapsed clip time over showMs, clamped to 0..1
                                    // below before it reaches the builder.
                                    progress = (int) (this.clipElapsedUs / 1000L) * 1.0f / showMs;
                                    float part;
                                    if (progress < 0.0f) {
                                        part = 0.0f;
                                    } else {
                                        part = progress;
                                    }
                                    if (part > 1.0f) {
                                        part = 1.0f;
                                    }
                                    this.slideshowBuilder.updateProgress(part,
                                            (int) ((this.totalElapsedUs + this.clipElapsedUs) / 1000L));
                                    this.outputIdleCount = 0;
                                    this.renderer.renderFrames();
                                    this.clipElapsedUs += (long) (frameMs * 1000);
                                    if (this.clipElapsedUs / 1000L > showMs) {
                                        break;
                                    }
                                }
                                // clipElapsedUs is left near showMs, so renderTransition continues
                                // from where the transition starts.
                                if (this.running) {
                                    handler.sendEmptyMessage(MSG_FINISH_VIDEO);
                                    return;
                                }
                                handler.sendEmptyMessage(MSG_END);
                                return;
                            }
                            handler.sendEmptyMessage(MSG_END);
                        } else {
                            handler.sendEmptyMessage(MSG_CONTINUE);
                        }
                    }
                } else {
                    handler.sendEmptyMessage(MSG_CONTINUE);
                }
            } else {
                handler.sendEmptyMessage(MSG_ALL_CLIPS_DONE);
            }
        }
    }

    /**
     * Renders the transition at the end of the current clip, if it has one.
     */
    void renderTransition() {
        // Does nothing before startComposing has created slideshowBuilder.
        if (this.slideshowBuilder != null) {
            this.inTransition = false;
            this.videoOutputEnded = false;
            InputRes res = this.sequence.getClipAt(this.clipIndex);
            // The last clip gets no transition.
            if (res != null && this.clipIndex != this.sequence.getClipCount() - 1) {
                TransRes transition = res.getTransition();
                // A transition with no duration or marked as none is skipped, and MSG_CONTINUE is
                // posted straight away.
                if (transition != null && res.getTransitionDuration() > 0
                        && transition.nameResId != R.string.trans_none) {
                    this.frameIndex = 0;
                    // If the builder cannot prepare the transition, it is skipped.
                    if (!this.slideshowBuilder.prepareTransition()) {
                        handler.sendEmptyMessage(MSG_CONTINUE);
                        return;
                    }
                    this.filterGroup = this.slideshowBuilder.getFilterGroup();
                    attachFilters();
                    updateOverlays((int) ((this.totalElapsedUs + this.clipElapsedUs) / 1000L));
                    this.renderer.setFilter(this.filterGroup);
                    renderInputSurface();
                    this.frameIndex = this.warmupFrames + 1;
                    this.phase = 1;
                    this.inTransition = true;
                    float progress = 0.0f;
                    int transitionMs = res.getTransitionDuration();
                    int transitionStartMs = res.duration - transitionMs;
                    int frameMs = 1000 / this.param.frameRate;
                    while (this.running && progress <= 1.0f) {
                        // Progress runs from the transition start: for a 5000 ms clip with a 1000
                        // ms transition, start is 4000 and 4500 ms elapsed gives 0.5. A clip that
                        // ended early gives negative progress, clamped to 0, until time reaches
                        // the start.
                        progress = ((int) (this.clipElapsedUs / 1000L) - transitionStartMs) * 1.0f / transitionMs;
                        float part;
                        if (progress < 0.0f) {
                            part = 0.0f;
                        } else {
                            part = progress;
                        }
                        if (part > 1.0f) {
                            part = 1.0f;
                        }
                        this.slideshowBuilder.updateProgress(part,
                                (int) ((this.totalElapsedUs + this.clipElapsedUs) / 1000L));
                        this.outputIdleCount = 0;
                        this.renderer.renderFrames();
                        this.clipElapsedUs += (long) (frameMs * 1000);
                        // Transition frames count toward the current clip's time, so the next clip
                        // starts after them on the timeline.
                        if (this.clipElapsedUs / 1000L > res.duration) {
                            break;
                        }
                    }
                    // When cancelled the composition ends; otherwise MSG_CONTINUE moves on.
                    if (!this.running) {
                        handler.sendEmptyMessage(MSG_END);
                        return;
                    }
                }
            }
            handler.sendEmptyMessage(MSG_CONTINUE);
        }
    }

    /**
     * Starts one AudioEncodeRunnable thread when the audio encoder exists, resetting audioEos and
     * lastAudioPtsUs first; without audio it posts MSG_NO_AUDIO, and when not running it posts
     * nothing.
     */
    void startAudioThread() {
        if (this.running) {
            if (this.audioFormat != null && this.audioEncoder != null) {
                this.audioEos = false;
                this.lastAudioPtsUs = -1L;
                if (!this.audioThreadStarted) {
                    this.audioThreadStarted = true;
                    new Thread(new AudioEncodeRunnable(this)).start();
                }
            } else {
                handler.sendEmptyMessage(MSG_NO_AUDIO);
            }
        }
    }

    /**
     * Feeds the mixed WAV file to the audio encoder, or silence if no mix was made.
     */
    void encodeMixedAudio() {
        // Any state other than 2 goes to mixAudio, which encodes only a few silent buffers.
        if (this.state == 2) {
            if (!this.running) {
                handler.sendEmptyMessage(MSG_END);
            } else {
                // The WAV path, audio format, encoder and added audio track are all needed; if any
                // is missing nothing is encoded and MSG_FINISH_AUDIO is still posted.
                if (!TextUtils.isEmpty(this.audioTempPath) && this.audioFormat != null
                        && this.audioEncoder != null && this.audioTrackIndex != -1) {
                    FileInputStream stream = null;
                    boolean failed;
                    try {
                        this.audioEos = false;
                        stream = new FileInputStream(this.audioTempPath);
                        ByteBuffer[] inputBuffers = this.audioEncoder.getInputBuffers();
                        boolean inputDone = false;
                        long ptsUs = 0L;
                        new MediaCodec.BufferInfo();
                        byte[] bytes = new byte[4096];
                        int totalBytes = 0;
                        // Skip the WAV header.
                        int read = stream.read(new byte[44]);
                        boolean reachedEnd = false;
                        int idleCount = 0;
                        // An empty file sets the end flag at once, so the first free input buffer
                        // carries end of stream.
                        boolean endOfFile = read == -1;
                        while (!inputDone) {
                            int index = this.audioEncoder.dequeueInputBuffer(10000L);
                            if (index >= 0) {
                                ByteBuffer buffer = inputBuffers[index];
                                buffer.clear();
                                // Each chunk is as large as the codec's buffer, so the byte array
                                // is replaced when the buffer size differs.
                                int remaining = buffer.remaining();
                                if (remaining != bytes.length) {
                                    bytes = new byte[remaining];
                                }
                                if (!endOfFile && !reachedEnd) {
                                    read = stream.read(bytes);
                                    if (read == -1) {
                                        endOfFile = true;
                                    }
                                }
                                if (!endOfFile && !reachedEnd) {
                                    buffer.put(bytes, 0, read);
                                    totalBytes += read;
                                    // Each buffer is stamped with the time of the samples before
                                    // it, so the first buffer is at 0.
                                    this.audioEncoder.queueInputBuffer(index, 0, read, ptsUs, 0);
                                    // 16-bit stereo samples at 44100 Hz.
                                    ptsUs = (long) (1E06 * (totalBytes / 2.0 / 2.0) / 44100.0);
                                    // Once the time passes audioEndUs, the end of the video,
                                    // reading stops and the next free buffer carries end of
                                    // stream.
                                    if (ptsUs > this.audioEndUs) {
                                        reachedEnd = true;
                                    }
                                } else {
                                    this.audioEncoder.queueInputBuffer(index, 0, 0, 0L,
                                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    reachedEnd = true;
                                    inputDone = true;
                                }
                                // Draining after each queued buffer frees output space, so input
                                // buffers keep coming back.
                                this.drainAudioEncoder(false);
                                idleCount = 0;
                                continue;
                            }
                            // Every third empty input poll drains the output, so a full encoder
                            // can make progress.
                            idleCount++;
                            if (idleCount % 3 == 0) {
                                this.drainAudioEncoder(false);
                            }
                        }
                        // The final drain waits for end of stream, a sample past audioEndUs or
                        // more than 50 empty polls.
                        this.drainAudioEncoder(true);
                        failed = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        failed = true;
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A read failure ends the composition; success posts MSG_FINISH_AUDIO.
                    if (failed) {
                        handler.sendEmptyMessage(MSG_END);
                        return;
                    }
                }
                handler.sendEmptyMessage(MSG_FINISH_AUDIO);
            }
        } else {
            this.mixAudio();
        }
    }

    /**
     * Signals end of input on the encoder surface and drains with up to 30 empty polls; false when
     * the encoder is not ready.
     */
    boolean finishVideoEncoding() {
        return drainEncoder(true);
    }

    /**
     * Limits the output size to a standard resolution keeping the aspect ratio
     * and even dimensions.
     */
    void fitOutputSize() {
        // Picks a standard long side below the current one (1920, 1280, 720 or 640) and fits it to
        // aspectRatio, which startComposing sets. A 1080x1920 output with ratio 0.5625 gets 1280,
        // then height 2275 exceeds it, so the result is 720x1280.
        int size = 1920;
        int longSide;
        if (this.outputWidth > this.outputHeight) {
            longSide = this.outputWidth;
        } else {
            longSide = this.outputHeight;
        }
        if (longSide <= 1920) {
            if (longSide > 1280) {
                size = 1280;
            } else if (longSide > 720) {
                size = 720;
            } else if (longSide > 640) {
                size = 640;
            } else {
                size = 0;
            }
        }
        int height = (int) (size * 1.0f / this.aspectRatio);
        if (height > size) {
            int width = (int) (size * this.aspectRatio);
            height = size;
            size = width;
        }
        // Odd results are reduced by one so the encoder gets even dimensions.
        int evenHeight = height % 2 == 1 ? height - 1 : height;
        this.outputWidth = size % 2 == 1 ? size - 1 : size;
        this.outputHeight = evenHeight;
    }

    /**
     * Mixes the audio of all video clips and the background music into a temporary WAV file.
     */
    void mixAudioTracks() {
        // Needs inputs, a sequence, an output path and a positive total length; otherwise
        // MSG_NO_AUDIO is posted.
        if (this.inputs != null && this.inputs.size() > 0 && this.sequence != null
                && this.outputPath != null && this.sequence.updateDuration() > 0) {
            // The temp folder is param.tempDir, else a Temp folder beside the output file
            // (a/b/out.mp4 gives a/b/Temp), else a hidden folder on external storage when the path
            // has no separator past its first character.
            String tempDir = this.param.tempDir;
            if (tempDir == null) {
                int lastIndex = this.outputPath.lastIndexOf(File.separator);
                if (lastIndex > 0) {
                    tempDir = this.outputPath.substring(0, lastIndex) + File.separator + "Temp";
                } else {
                    tempDir = Environment.getExternalStorageDirectory() + "/.tmp";
                }
            }
            try {
                File dir = new File(tempDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<AudioComposeItem> items = new ArrayList<AudioComposeItem>();
            // Each video clip adds its sound at its timeline start minus 10 ms, clamped at 0, cut
            // to its start and end times and not repeated.
            for (InputRes res : this.inputs) {
                if (res != null && res.type == 0) {
                    AudioComposeItem item = new AudioComposeItem();
                    item.fileName = res.path;
                    item.composeStartMs = this.sequence.getClipStartTime(res) - 10;
                    if (item.composeStartMs < 0) {
                        item.composeStartMs = 0;
                    }
                    item.audioVolume = res.volume;
                    item.mCutStartMs = (int) res.startTime;
                    item.mCutEndMs = (int) res.endTime;
                    item.isRepeat = false;
                    items.add(item);
                }
            }
            // Background music starts at 0 with its cut window, volume and loop setting.
            if (this.bgmPath != null) {
                AudioComposeItem item = new AudioComposeItem();
                item.fileName = this.bgmPath;
                item.composeStartMs = 0;
                item.audioVolume = this.bgmVolume;
                item.mCutStartMs = this.bgmCutStartMs;
                item.mCutEndMs = this.bgmCutEndMs;
                item.isRepeat = this.bgmLoop;
                items.add(item);
            }
            if (items.size() == 0) {
                handler.sendEmptyMessage(MSG_NO_AUDIO);
            } else {
                // The 44100 Hz and two channels here are what encodeMixedAudio assumes when it
                // stamps buffer times.
                this.audioTempPath = tempDir + File.separator + TempFileNames.create("AudioDealTmp") + ".wav";
                AudioConvertParam convertParam = new AudioConvertParam();
                convertParam.outputFileName = this.audioTempPath;
                convertParam.outputSampleRate = 44100;
                convertParam.outputChannels = 2;
                convertParam.outputSampleFmt = 2;
                convertParam.audioList = items;
                convertParam.durationMs = this.sequence.updateDuration();
                // The mixer reports to an ExportListenerAdapter bound to this composer; cancel()
                // stops it.
                this.audioMixer = new AudioProcessor(this.context, convertParam, tempDir);
                this.audioMixer.setListener(new ExportListenerAdapter(this));
                this.audioMixer.start();
            }
        } else {
            handler.sendEmptyMessage(MSG_NO_AUDIO);
        }
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Opens the clip's video track and computes its trim window, crop rectangle and renderer
     * rotation. Returns false when the file is missing, has no video, lacks duration or size, has
     * an empty trim window or no video track.
     */
    private boolean prepareVideoSource(InputRes res) {
        boolean ret = false;
        videoFormat = null;

        // Any earlier decoder is stopped and released, since a new one is made for this source.
        if (videoDecoder != null) {
            try {
                videoDecoder.stop();
                videoDecoder.release();
            } catch (Exception exc) {
                exc.printStackTrace();
            } finally {
                videoDecoder = null;
            }
        }

        if (res != null && res.type == 0) {
            sourcePath = res.path;

            File file = new File(sourcePath);
            if (!file.exists()) {
                return ret;
            }
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(sourcePath);
                String extractedValue = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                // Missing or negative has-video metadata rejects the clip.
                if (extractedValue == null || extractedValue.equalsIgnoreCase("no")) {
                    return ret;
                } else {
                    extractedValue = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (extractedValue != null && !TextUtils.isEmpty(extractedValue)) {
                        durationMs = Integer.parseInt(extractedValue);
                    } else {
                        durationMs = 0;
                    }

                    extractedValue = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    if (extractedValue != null && !TextUtils.isEmpty(extractedValue)) {
                        videoHeight = Integer.parseInt(extractedValue);
                    } else {
                        videoHeight = 0;
                    }

                    extractedValue = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    if (extractedValue != null && !TextUtils.isEmpty(extractedValue)) {
                        videoWidth = Integer.parseInt(extractedValue);
                    } else {
                        videoWidth = 0;
                    }

                    extractedValue = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    if (extractedValue != null && !TextUtils.isEmpty(extractedValue)) {
                        videoRotation = Integer.parseInt(extractedValue);
                    } else {
                        videoRotation = 0;
                    }
                }
                // A zero duration, width or height rejects the clip; a negative rotation counts as
                // 0.
                if (durationMs == 0 || videoWidth == 0 || videoHeight == 0) {
                    return ret;
                } else if (videoRotation < 0) {
                    videoRotation = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return ret;
            } finally {
                try {
                    media.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            startMs = (int) res.startTime;
            endMs = (int) res.endTime;
            // An end time of -1 means the whole file: a start of 1500 in a 10000 ms file gives a
            // length of 8500.
            if (endMs == -1) {
                endMs = durationMs;
            }
            clipLengthMs = endMs - startMs;

            // An end at or before the start rejects the clip.
            if (clipLengthMs <= 0)
                return ret;

            clipTrimmed = true;
            if (startMs == 0 && endMs == durationMs) {
                clipTrimmed = false;
            }

            if (videoExtractor != null) {
                try {
                    videoExtractor.release();
                } catch (Exception exc) {

                } finally {
                    videoExtractor = null;
                }
            }
            videoExtractor = new MediaExtractor();
            try {
                videoExtractor.setDataSource(sourcePath);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    videoExtractor.release();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    videoExtractor = null;
                }
            }

            if (videoExtractor != null) {
                videoFormat = null;
                for (int i = 0; i < videoExtractor.getTrackCount(); i++) {
                    MediaFormat format = videoExtractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("video/")) {
                        videoExtractor.selectTrack(i);
                        videoFormat = format;
                    }
                }

                // A file with no video track releases the extractor and rejects the clip.
                if (videoFormat == null) {
                    try {
                        videoExtractor.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        videoExtractor = null;
                    }
                    return ret;
                }

                // For fit modes 3 to 7 the crop rectangle frames the scaled video. A 1080x1920
                // video in a 1280x720 output in mode 3 scales to 405x720, so left is (1280 - 405 +
                // 2) / 2 / 1280, about 0.343, and right about 0.657.
                if (aspectMode == 3 || aspectMode == 4 || aspectMode == 5
                        || aspectMode == 6 || aspectMode == 7) {
                    int viewportWidth = videoWidth;
                    int viewportHeight = videoHeight;

                    // At 90 or 270 degrees width and height are swapped, so the displayed shape is
                    // used.
                    if (videoRotation == 90 || videoRotation == 270) {
                        viewportHeight = videoWidth;
                        viewportWidth = videoHeight;
                    }

                    int imageW = outputWidth;
                    int imageH = outputHeight;
                    if (viewportWidth > viewportHeight) {
                        imageW = outputWidth;
                        imageH = (int) (imageW * viewportHeight * 1.0f / viewportWidth);
                    } else if (viewportHeight != viewportWidth) {
                        imageH = outputHeight;
                        imageW = (int) (imageH * viewportWidth * 1.0f / viewportHeight);
                    }

                    if (outputHeight != imageH) {
                        cropRect[1] = ((float) (outputHeight - imageH + 2) / 2.0f) / outputHeight;
                    } else {
                        cropRect[1] = 0.0f;
                    }
                    cropRect[3] = 1.0f - cropRect[1];
                    if (aspectMode == 4 || aspectMode == 5) {
                        if (outputWidth != imageW) {
                            cropRect[0] = ((float) (outputWidth - imageW + 2) / 2.0f) / outputHeight;
                        } else {
                            cropRect[0] = 0.0f;
                        }
                        cropRect[2] = ((float) outputWidth / (float) outputHeight) - cropRect[0];
                    } else {
                        if (outputWidth != imageW) {
                            cropRect[0] = ((float) (outputWidth - imageW + 2) / 2.0f) / outputWidth;
                        } else {
                            cropRect[0] = 0.0f;
                        }
                        cropRect[2] = 1.0f - cropRect[0];
                    }
                }

                // Other angles draw unrotated; renderer must already exist here.
                if (videoRotation == 90) {
                    renderer.setRotation(Rotation.ROTATION_90);
                } else if (videoRotation == 180) {
                    renderer.setRotation(Rotation.ROTATION_180);
                } else if (videoRotation == 270) {
                    renderer.setRotation(Rotation.ROTATION_270);
                } else {
                    renderer.setRotation(Rotation.NORMAL);
                }

                ret = true;
            }
        }
        return ret;
    }

    /**
     * Create an output encoder and a surface.
     */
    private boolean startEncoding() {
        // Steps run in order: format, encoder, muxer, input surface (which starts the encoder),
        // filter chain and renderer, then the audio encoder. Any exception releases everything and
        // returns false.
        boolean result = false;

        try {
            int bitRate = 0;
            int maxWidth = outputWidth;
            int maxHeight = outputHeight;
            encoderFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,
                    maxWidth, maxHeight);

            // Surface color format makes the encoder take frames from its input Surface.
            encoderFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // A bitRateMode of 0 or less computes the rate from size and frame rate: 1280x720 at
            // 30 fps on API 21 and later gives 1280 * 720 * 30 * 0.07 * 3, about 5.8 Mbit/s. A
            // positive value is used as the rate itself.
            if (param.bitRateMode <= 0) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    bitRate = (int) (maxWidth * maxHeight * param.frameRate * 1.0f * 0.07f * 3);
                } else {
                    bitRate = (int) (maxWidth * maxHeight * param.frameRate * 1.0f * 0.07f * 4);
                }
                if (bitRate % 64 != 0) {
                    bitRate = bitRate + bitRate % 64;
                }
            } else {
                bitRate = param.bitRateMode;
            }
            encoderFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            encoderFormat.setInteger(MediaFormat.KEY_FRAME_RATE, param.frameRate);
            // param.quality is passed as the key-frame interval, which is in seconds.
            encoderFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, param.quality);

            // On API 21 and later, VBR is enabled when the last AVC encoder listed supports it,
            // and High profile is requested.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Look up the capabilities of the AVC codecs.
                CodecProber prober = new CodecProber();
                prober.encoderVideoCaps = null;
                prober.decoderVideoCaps = null;
                prober.encoderInfo = null;
                prober.decoderInfo = null;
                if (!TextUtils.isEmpty(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
                    if (codecInfos != null) {
                        for (MediaCodecInfo info : codecInfos) {
                            String[] supportedTypes = info.getSupportedTypes();
                            for (int i = 0; i < supportedTypes.length; i++) {
                                if (supportedTypes[i].equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                                    MediaCodecInfo.CodecCapabilities capabilities =
                                            info.getCapabilitiesForType(supportedTypes[i]);
                                    if (info.isEncoder()) {
                                        prober.encoderInfo = info;
                                        prober.encoderVideoCaps = capabilities.getVideoCapabilities();
                                        prober.encoderCaps = capabilities.getEncoderCapabilities();
                                    } else {
                                        prober.decoderInfo = info;
                                        prober.decoderVideoCaps = capabilities.getVideoCapabilities();
                                    }
                                }
                            }
                        }
                    }
                }

                boolean vbr = false;
                if (prober.encoderCaps != null && prober.encoderCaps.isBitrateModeSupported(
                        MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)) {
                    vbr = true;
                }
                if (vbr == true) {
                    encoderFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,
                            MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                }
                encoderFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
                encoderFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel3);
            }

            // If no encoder could be made, everything is released and false returned.
            boolean encoderCreated = createEncoder(encoderFormat);
            if (!encoderCreated) {
                releaseAll();
                result = false;
                return result;
            }

            muxer = new MediaMuxer(outputPath,
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The input surface must be made after configure and before start; it is then made
            // current so the filter chain and renderer are built in its EGL context.
            setupInputSurface();
            renderInputSurface();

            filters = new ArrayList<GPUImageFilter>();

            filterGroup = new FilterChain(filters);
            glFilter = new GlFilterBase();

            filterGroup.clearFilters();

            filterGroup.addFilter(new GPUImageFilter());

            // The renderer reports texture, frame and tick events back to this composer.
            renderer = new GPUVideoRenderer(this, filterGroup,
                    videoWidth, videoHeight, outputWidth, outputHeight);
            renderer.setFrameListener(this);

            renderer.setBackgroundColor(0.0f, 0.0f, 0.0f, 1.0f);
            // Mode 2 crops to fill; modes 3 to 6 fit with the background color; other modes fit on
            // black.
            if (aspectMode == 2) {
                renderer.setScaleType(ScaleType.CENTER_CROP);
            } else if (aspectMode == 3 || aspectMode == 4
                    || aspectMode == 5 || aspectMode == 6) {
                renderer.setScaleType(ScaleType.CENTER_INSIDE);
                renderer.setBackgroundColor(Color.red(backgroundColor) * 1.0f / 255.0f,
                        Color.green(backgroundColor) * 1.0f / 255.0f,
                        Color.blue(backgroundColor) * 1.0f / 255.0f,
                        1.0f);
            } else {
                renderer.setScaleType(ScaleType.CENTER_INSIDE);
            }
            renderer.updateVertices();

            videoProgressShare = 1.0f;
            audioProgressShare = 0.0f;
            // With background music audioCount is 1 and clips are not probed; without it, each
            // video clip that has sound adds 1.
            if (bgmPath != null) {
                audioCount++;
            }
            if (bgmPath == null) {
                audioCount += countAudioInputs();
            }
            if (audioCount > 0) {
                this.hasAudio = true;
            } else {
                this.hasAudio = false;
            }

            // The 0.7/0.3 pair is also what reportProgress scales by. Video encoding then fills 0
            // to 0.7 of the reported progress, and the audio stages fill 0.7 to 1.0. Without
            // audio, videoProgressShare stays 1.0 and video fills the whole range.
            if (hasAudio == true) {
                videoProgressShare = 0.700f;
                audioProgressShare = 0.300f;

                // AAC-LC at 128 kbit/s, 44100 Hz stereo matches the mixed WAV; encodeMixedAudio
                // sizes its chunks to the buffers this encoder hands out.
                audioFormat = new MediaFormat();
                audioFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
                audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
                audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2);
                audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 44100);
                audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 65536);
                audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                        MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                audioEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                audioEncoder.configure(audioFormat, null, null,
                        MediaCodec.CONFIGURE_FLAG_ENCODE);
                audioEncoder.start();
            }

            // Set before the first render so encoder draining works from the first frame.
            encoderReady = true;
            renderer.renderFrames();

            result = true;
        } catch (Exception exc) {
            exc.printStackTrace();
            releaseAll();
            result = false;
        }

        if (result == true) {
            encoderReady = true;
        }
        return result;
    }

    /**
     * Counts video clips whose metadata reports sound; missing metadata counts as none and
     * unreadable clips are skipped. One retriever is reused for every clip and released at the
     * end.
     */
    int countAudioInputs() {
        int count = 0;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        for (int i = 0; i < sequence.getClipCount(); i++) {
            InputRes clip = sequence.getClipAt(i);
            if (clip != null) {
                if (clip.type == 0) {
                    try {
                        media.setDataSource(clip.path);
                        String extractedValue = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                        if (extractedValue != null) {
                            if (!extractedValue.equalsIgnoreCase("no")) {
                                count++;
                            }
                        }
                    } catch (Exception ex) {
                        continue;
                    }
                }
            }
        }
        try { media.release(); } catch (IOException e) { e.printStackTrace(); }

        return count;
    }

    public final void setProgressListener(TranscodeListener listener) {
        this.progressListener = listener;
    }

    /**
     * Once past the warm-up frames, turns decode time into clip progress for the builder and
     * renders. With firstPtsUs 2,000,000, lastPtsUs 3,500,000 and clipLengthMs 6000, the position
     * is 1500 ms and progress 0.25. Without a renderer, or after cancel, it posts MSG_END.
     */
    @Override
    public final void onFrameReady() {
        this.frameReady = false;

        if (this.renderer != null && this.running) {
            float part;
            if (this.frameIndex >= this.warmupFrames) {
                int curPosMs = (int) ((this.lastPtsUs - this.firstPtsUs) / 1000);
                part = (float) curPosMs / ((float) this.clipLengthMs);

                if (part < 0) {
                    part = 0;
                }
                if (part > 1.0f) {
                    part = 1.0f;
                }

                if (this.slideshowBuilder != null) {
                    this.slideshowBuilder.updateProgress(part,
                            (int) ((this.totalElapsedUs + this.clipElapsedUs) / 1000));

                    this.renderer.renderFrames();
                }
            }
        } else {
            handler.sendEmptyMessage(MSG_END);
        }
    }

    /**
     * Until this arrives startNextClip cannot make video decoders and reports onAborted.
     */
    @Override
    public final void onTextureReady(SurfaceTexture texture) {
        this.surfaceTexture = texture;
    }

    /**
     * Keeps one decoder Surface at a time, releasing the previous one.
     */
    private Surface createDecoderSurface(SurfaceTexture st) {
        if (decoderSurface != null) {
            decoderSurface.release();
        }
        decoderSurface = new Surface(st);
        return decoderSurface;
    }

    /**
     * On API 21 and later, uses the first decoder listed that supports the format's type, sets an
     * asynchronous CodecCallback and configures it on the texture's Surface; startDecoder starts
     * it later. Before API 21 it creates, configures and starts a decoder that runVideoLoop polls.
     */
    private boolean createDecoder(MediaFormat format, SurfaceTexture st) {
        boolean result = false;
        if (format != null) {
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // L : 21
                    MediaCodecList mcl = new MediaCodecList(
                            MediaCodecList.REGULAR_CODECS);

                    MediaCodecInfo[] mci = mcl.getCodecInfos();
                    for (MediaCodecInfo candidate : mci) {
                        if (candidate.isEncoder() == false) {
                            String[] types = candidate.getSupportedTypes();
                            for (String type : types) {
                                boolean foundDecoder = false;
                                for (int i = 0; i < types.length; i++) {
                                    if (mime.equals(types[i]) == true) {
                                        foundDecoder = true;
                                        break;
                                    }
                                }
                                if (foundDecoder == true) {
                                    try {
                                        videoDecoder = MediaCodec
                                                .createByCodecName(candidate
                                                        .getName());
                                    } catch (IOException exc1) {
                                        exc1.printStackTrace();
                                        break;
                                    } catch (Exception exc2) {
                                        exc2.printStackTrace();
                                        break;
                                    }

                                    // The callback must be set before configure for MediaCodec to
                                    // run in asynchronous mode.
                                    videoDecoder
                                            .setCallback(new CodecCallback(this));

                                    try {
                                        videoDecoder.configure(format,
                                                createDecoderSurface(st), null, 0);
                                        return true;
                                    } catch (IllegalArgumentException | MediaCodec.CryptoException | MediaCodec.CodecException ex) {
                                        // A configure failure stops the search and the method
                                        // returns false.
                                        videoDecoder.release();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    try {
                        videoDecoder = MediaCodec.createDecoderByType(mime);
                        videoDecoder.configure(format, createDecoderSurface(st), null, 0);
                        videoDecoder.start();
                        result = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        try {
                            videoDecoder.release();
                        } catch (Exception e2) {
                            e.printStackTrace();
                        }
                        videoDecoder = null;
                    }

                }

            }
        }

        return result;
    }

    /**
     * Picks the first encoder listed that supports the format's type and configures it without a
     * Surface; setupInputSurface adds the input Surface afterwards. A configure failure stops the
     * search and returns false.
     */
    private boolean createEncoder(MediaFormat format) {
        boolean result = false;
        if (format != null) {
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // L : 21
                    MediaCodecList mcl = new MediaCodecList(
                            MediaCodecList.REGULAR_CODECS);

                    MediaCodecInfo[] mci = mcl.getCodecInfos();
                    for (MediaCodecInfo candidate : mci) {
                        if (candidate.isEncoder() == true) {
                            String[] types = candidate.getSupportedTypes();
                            for (String type : types) {
                                boolean foundEncoder = false;
                                for (int i = 0; i < types.length; i++) {
                                    if (mime.equals(types[i]) == true) {
                                        foundEncoder = true;
                                        break;
                                    }
                                }
                                if (foundEncoder == true) {
                                    try {
                                        videoEncoder = MediaCodec.createByCodecName(candidate.getName());
                                    } catch (IOException exc1) {
                                        exc1.printStackTrace();
                                        break;
                                    } catch (Exception exc2) {
                                        exc2.printStackTrace();
                                        break;
                                    }

                                    try {
                                        videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                                        return true;
                                    } catch (IllegalArgumentException | MediaCodec.CryptoException | MediaCodec.CodecException ex) {
                                        videoEncoder.release();
                                    }

                                    break;
                                }
                            }
                        }
                    }
                } else {
                    try {
                        videoEncoder = MediaCodec.createEncoderByType(mime);
                        videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        result = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        try {
                            videoEncoder.release();
                        } catch (Exception e2) {
                            e.printStackTrace();
                        }
                        videoEncoder = null;
                    }

                }

            }
        }

        return result;
    }

    /**
     * Seeks to the sync frame at or before the trim start; frames between it and startMs are
     * decoded but dropped by runVideoLoop. Returns true when there is no extractor and false if
     * the seek throws.
     */
    final boolean seekToStart() {
        if (videoExtractor != null) {
            try {
                videoExtractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes one attempt to queue one sample per call and returns true once input has ended. More
     * than 50 empty polls in a row end the input, queuing end of stream when a buffer frees.
     */
    private boolean feedDecoder(MediaExtractor extractor, MediaCodec decoder) {
        boolean eos = false;

        ByteBuffer[] buffers = decoder.getInputBuffers();
        while (running) {
            int index = decoder.dequeueInputBuffer(10000L);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Update idle input count if try again later.
                idleInputCount++;
                if (idleInputCount > 50) {
                    int eosIndex = decoder.dequeueInputBuffer(10000L);
                    if (eosIndex >= 0) {
                        decoder.queueInputBuffer(eosIndex, 0, 0, 0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    }
                    eos = true;
                }
            } else {
                idleInputCount = 0;
                ByteBuffer byteBuffer = buffers[index];
                int length = extractor.readSampleData(byteBuffer, 0);
                long sampleTime = extractor.getSampleTime();
                if (decoder == videoDecoder) {
                    // A sample at or past the trim end ends input: with endMs 8000 the sample at
                    // 8,000,000 µs is not queued.
                    if (this.endMs != -1 && sampleTime >= this.endMs * 1000) {
                        decoder.queueInputBuffer(index, 0, 0, 0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        eos = true;
                    } else {
                        int sampleFlags = extractor.getSampleFlags();

                        // Advance to next sample if available.
                        eos = extractor.advance() == false ? true : false;

                        if (length >= 0) {
                            decoder.queueInputBuffer(index, 0, length, sampleTime,
                                    eos ? sampleFlags | MediaCodec.BUFFER_FLAG_END_OF_STREAM : sampleFlags);
                        } else if (eos) {// Function advance will return false if no more data can be read.
                            decoder.queueInputBuffer(index, 0, 0, 0,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        }
                    }
                } else {
                    continue;
                }

            }
            break;
        }
        return eos;
    }

    /**
     * Pulls encoded video. The first output format change adds the video track, waits for audio
     * and starts the muxer; samples are then written. Without endOfStream a call returns after the
     * first written frame plus one more. Returns true whenever the encoder was ready.
     */
    private boolean drainEncoder(boolean endOfStream) {
        boolean result = false;

        if (this.encoderReady == true && this.videoEncoder != null
                && this.encoderFormat != null) {

            if (endOfStream) {
                try {
                    videoEncoder.signalEndOfInputStream();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
            int encoderOutputBufferIndex = -1;

            ByteBuffer[] byteBuffers = videoEncoder.getOutputBuffers();
            boolean foundEncodedFrame = false;
            int extraFrames = 0;

            while (running) {
                try {
                    encoderOutputBufferIndex = videoEncoder
                            .dequeueOutputBuffer(videoBufferInfo, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                    encoderOutputBufferIndex = -1;
                }
                if (encoderOutputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // Under Robolectric no sample ever comes out here, as nothing draws into the encoder's
                    // input surface: the muxer starts (the codec reports its format), but the file gets no
                    // video sample, and audio, capped at the last video sample (audioEndUs), none either.
                    // While the muxer has not started, or at end of stream, an empty poll is
                    // retried: up to 10 idle polls before the start and 30 at the end. In every
                    // other case an empty poll ends the call at once. outputIdleCount is a field
                    // and resets only when the encoder reports something, so idle polls from
                    // earlier calls count against the same limit.
                    if (endOfStream == true || muxerStarted == false) {
                        outputIdleCount++;
                        if (endOfStream == false) {
                            if (outputIdleCount <= 10) {
                                continue;
                            }
                        } else {
                            if (outputIdleCount <= 30) {
                                continue;
                            }
                        }
                    }
                    break;
                } else if (encoderOutputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    byteBuffers = videoEncoder.getOutputBuffers();
                    outputIdleCount = 0;

                    if (running == false) {
                        break;
                    }
                } else if (encoderOutputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    outputIdleCount = 0;
                    if (muxerStarted == true) {
                        return result;
                    }

                    synchronized (lock) {
                        encoderFormat = videoEncoder.getOutputFormat();
                        videoTrackIndex = muxer.addTrack(encoderFormat);

                        // The audio format must be added before the muxer starts, since a started
                        // muxer takes no new tracks; up to 20 audio drains are tried.
                        if (this.audioFormat != null && audioEncoder != null) {
                            try {
                                // Wait for the audio track before starting the muxer.
                                int n = 0;
                                while (running && audioTrackIndex == -1 && n < 20) {
                                    try {
                                        drainAudioEncoder(false);
                                        n++;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Without an audio format by then, audio is dropped and the file
                                // gets video only.
                                if (audioTrackIndex == -1) {
                                    audioFormat = null;
                                    try {
                                        audioEncoder.stop();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        audioEncoder.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    audioEncoder = null;
                                }
                                muxer.start();
                                muxerStarted = true;
                                if (audioTrackIndex != -1) {
                                    // The audio feeding step is requested only when an audio track
                                    // was added.
                                    handler.sendEmptyMessage(MSG_START_AUDIO);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            muxer.start();
                            muxerStarted = true;
                        }
                    }
                    if (running == false) {
                        break;
                    }
                } else {
                    outputIdleCount = 0;
                    ByteBuffer buffer = byteBuffers[encoderOutputBufferIndex];
                    if (buffer == null) {
                        return result;
                    }

                    // Codec config data is not written as a sample; the muxer gets it from the
                    // track format.
                    if ((videoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        videoBufferInfo.size = 0;
                    }

                    if (videoBufferInfo.size != 0) {
                        if (muxerStarted == false) {
                            return result;
                        }

                        if (skipWrite == false) {
                            buffer.position(videoBufferInfo.offset);
                            buffer.limit(videoBufferInfo.offset
                                    + videoBufferInfo.size);

                            // Only samples later than every earlier one are written, keeping video
                            // times increasing, and the same value caps audio: after 1,000,000 µs,
                            // another sample at 1,000,000 is dropped.
                            if (videoBufferInfo.presentationTimeUs > this.audioEndUs) {
                                this.audioEndUs = videoBufferInfo.presentationTimeUs;
                                muxer.writeSampleData(videoTrackIndex, buffer, videoBufferInfo);
                            }
                            // Video progress is timeline ms over the whole sequence length,
                            // reported as track 0.
                            this.reportProgress(0, (float) ((int) ((this.totalElapsedUs + this.clipElapsedUs) / 1000)) / sequence.updateDuration());
                            videoEncoder.releaseOutputBuffer(encoderOutputBufferIndex, false);
                            foundEncodedFrame = true;
                        } else {
                            // With skipWrite set the frame is dropped and the encoder flushed.
                            videoEncoder.releaseOutputBuffer(encoderOutputBufferIndex, false);
                            try {
                                videoEncoder.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        videoEncoder.releaseOutputBuffer(encoderOutputBufferIndex, false);
                    }

                    if ((videoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                    if (endOfStream == false) {
                        // Read one more frame after the first written one.
                        if (foundEncodedFrame == false || extraFrames > 0) {
                            break;
                        }
                        extraFrames++;
                    }
                }
            }

            result = true;
        }

        return result;
    }

    /**
     * Writes encoded audio samples that fall within the video's length. Without endOfStream it
     * returns on the first empty poll or after at most 11 written samples; with it, polling
     * continues until end of stream, a sample past audioEndUs or more than 50 empty polls.
     */
    private void drainAudioEncoder(boolean endOfStream) {
        int extraFrames = 0;
        if (this.audioEos == true) {
            return;
        }
        if (this.audioFormat == null || this.audioEncoder == null) {
            return;
        }

        try {
            ByteBuffer[] byteBuffers = this.audioEncoder.getOutputBuffers();
            boolean foundOutput = false;

            while (running && audioEos == false) {
                int outputBufferIndex = -1;

                outputBufferIndex = this.audioEncoder.dequeueOutputBuffer(audioBufferInfo, 2000);
                if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    this.audioIdleCount++;
                    if (endOfStream == false) {
                        return;
                    } else {
                        if (this.audioIdleCount > 50) {
                            this.audioEos = true;
                            return;
                        }
                    }
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // After a buffer change it returns, and the next call fetches the buffers
                    // again.
                    this.audioIdleCount = 0;
                    this.audioEncoder.getOutputBuffers();
                    return;
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    this.audioIdleCount = 0;
                    // A format change after the muxer has started is ignored.
                    if (muxerStarted == true) {
                        return;
                    }

                    synchronized (this.lock) {
                        this.audioFormat = audioEncoder.getOutputFormat();
                        // The track is added under lock, the same lock drainEncoder holds while
                        // waiting for it, and any thread waiting on lock is woken.
                        this.audioTrackIndex = muxer.addTrack(audioFormat);
                        try {
                            if (this.audioFormat != null) {
                                synchronized (this.lock) {
                                    this.lock.notifyAll();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                } else {
                    this.audioIdleCount = 0;
                    ByteBuffer buffer = byteBuffers[outputBufferIndex];
                    if (buffer == null) {
                        return;
                    }

                    if ((audioBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        audioBufferInfo.size = 0;
                    }

                    long pts = audioBufferInfo.presentationTimeUs;
                    // With audioEndUs at 10,000,000, a sample at 10,023,219 µs is not written and
                    // ends the audio.
                    if (audioBufferInfo.size != 0 && pts <= this.audioEndUs
                            && pts > this.lastAudioPtsUs) {
                        if (muxerStarted == false) {
                            return;
                        }

                        buffer.position(audioBufferInfo.offset);
                        buffer.limit(audioBufferInfo.offset
                                + audioBufferInfo.size);

                        this.lastAudioPtsUs = pts;
                        muxer.writeSampleData(audioTrackIndex, buffer, this.audioBufferInfo);
                        // Audio progress is the last written time over audioEndUs, reported as
                        // track 2.
                        this.reportProgress(2, this.lastAudioPtsUs / 1000.0f / (this.audioEndUs / 1000.0f));
                        foundOutput = true;
                    } else {
                        // Audio past the end of the video is dropped.
                        if (audioBufferInfo.size != 0 && pts > this.audioEndUs) {
                            this.audioEos = true;
                        }
                    }

                    this.audioEncoder.releaseOutputBuffer(outputBufferIndex, false);
                    if ((audioBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || audioEos) {
                        return;
                    }
                    if (endOfStream == false) {
                        // Up to 10 more samples are taken after the first written one.
                        if (foundOutput == true && extraFrames < 10) {
                            extraFrames++;
                            continue;
                        }
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean hasEncoder() {
        return this.videoEncoder != null;
    }

    /**
     * Creates the EGL surface on the encoder's input Surface, starts the encoder and sets the
     * first frame time to 0. Does nothing once inputSurface exists.
     */
    private boolean setupInputSurface() {
        boolean result = false;
        if (hasEncoder() && inputSurface == null) {
            try {
                inputSurface = new EglWindowSurface(
                        videoEncoder.createInputSurface());

                videoEncoder.start();
                startNanos = System.nanoTime();
                inputSurface.setPresentationTime(0);
                renderInputSurface();
            } catch (Exception exc) {
                exc.printStackTrace();
                releaseAll();
            }
            result = true;
        }
        return result;
    }

    /**
     * Makes the custom render surface current, so we can render frames to it.
     */
    final void renderInputSurface() {
        if (this.inputSurface != null) {
            this.inputSurface.makeCurrent();
        }
    }

    /**
     * Stamps the encoder frame with the timeline time, submits it only when inTransition, updates
     * overlays and drains the encoder, then pumps the decoder in phase 0. Synchronized, so ticks
     * do not overlap. A time of 7,540,000 µs becomes 7,540,000,000 ns.
     */
    @Override
    public final synchronized void onVideoTick() {
        if (hasEncoder() == false || this.stopped == true) {
            return;
        }
        // In phase 0 clip time follows the decoded frames, so the output keeps the video's own
        // timing.
        if (this.phase <= 0) {
            this.clipElapsedUs = (this.lastPtsUs - this.firstPtsUs);
        }
        this.inputSurface.setPresentationTime((this.totalElapsedUs + this.clipElapsedUs) * 1000L);
        if (inTransition) {
            this.inputSurface.swapBuffers();
        }
        updateOverlays((int) ((this.totalElapsedUs + this.clipElapsedUs) / 1000));
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // L : 21
                drainEncoder(false);
            } else {
                drainEncoder(false);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // While skipWrite is set the tick is retried through a ContinueTask, at most 10 times in a
        // row.
        if (skipWrite == true && running && this.stallCount < 10) {
            this.stallCount++;
            handler.post(new ContinueTask(this));
            return;
        }
        this.stallCount = 0;

        if (!running) {
            handler.sendEmptyMessage(MSG_END);
            return;
        }

        // API 21 and later start the asynchronous decoder; older versions decode one frame here.
        if (this.phase <= 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // L : 21
                startDecoder();
            } else {
                runVideoLoop();
            }
        }
    }

    /**
     * Release everything we've got.
     */
    final void releaseCodecs() {
        // Each step has its own try, so one failure does not stop the rest. Stopping the muxer
        // finishes the file; formats, track indices and muxerStarted are reset so a later start
        // begins clean.
        try {
            if (this.videoExtractor != null) {
                this.videoExtractor.release();
            }
        } catch (Exception exc) {
        } finally {
            this.videoExtractor = null;
        }
        try {
            if (this.videoDecoder != null) {
                this.videoDecoder.stop();
            }
        } catch (Exception exc) {
        }
        try {
            if (this.videoDecoder != null) {
                this.videoDecoder.release();
            }
        } catch (Exception exc) {
        } finally {
            this.videoDecoder = null;
        }
        if (decoderSurface != null) {
            decoderSurface.release();
            decoderSurface = null;
        }

        try {
            if (videoEncoder != null) {
                videoEncoder.stop();
            }
        } catch (Exception exc) {
        }
        try {
            if (videoEncoder != null) {
                videoEncoder.release();
            }
        } catch (Exception exc) {
        } finally {
            videoEncoder = null;
        }

        try {
            if (audioEncoder != null) {
                audioEncoder.stop();
            }
        } catch (Exception exc) {
        }
        try {
            if (audioEncoder != null) {
                audioEncoder.release();
            }
        } catch (Exception exc) {
        } finally {
            audioEncoder = null;
        }

        try {
            if (inputSurface != null) {
                inputSurface.release();
            }
        } catch (Exception exc) {
        } finally {
            inputSurface = null;
        }

        try {
            if (muxer != null) {
                muxer.stop();
            }
        } catch (Exception exc) {
        }
        try {
            if (muxer != null) {
                muxer.release();
            }
        } catch (Exception exc) {
        } finally {
            muxer = null;
        }

        videoFormat = null;
        encoderFormat = null;
        audioFormat = null;

        this.muxerStarted = false;
        videoTrackIndex = -1;
        audioTrackIndex = -1;
    }

    /**
     * Recycles overlay bitmaps, which may also sit in the sequence's cache; updateOverlays checks
     * isRecycled and reloads such bitmaps.
     */
    public final void releaseAll() {
        if (images != null) {
            Iterator<VideoImage> iter = images.iterator();
            while (iter.hasNext()) {
                VideoImage element = iter.next();
                if (element.bitmap != null) {
                    if (element.bitmap.isRecycled() == false) {
                        element.bitmap.recycle();
                    }
                    element.bitmap = null;
                }
            }
        }

        if (null != this.gifFilter) {
            this.gifFilter.destroy();
        }
        if (this.filterGroup != null) {
            this.filterGroup.destroy();
        }

        if (this.slideshowBuilder != null) {
            this.slideshowBuilder.release();
            this.slideshowBuilder = null;
        }

        releaseCodecs();
    }

    /**
     * Brings particles, effects, sticker images and GIFs to the given timeline time in ms.
     */
    private void updateOverlays(int timelineMs) {
        // Update filter.
        if (this.slideshowBuilder != null && this.particleTracks != null && this.particleTracks.size() > 0) {
            this.slideshowBuilder.updateParticles(timelineMs);
        }

        if (this.slideshowBuilder != null && this.effects != null && this.effects.size() > 0) {
            this.slideshowBuilder.updateEffects(timelineMs);
        }

        if (this.images != null && this.images.size() > 0) {
            if (this.visibleImages == null) {
                this.visibleImages = new ArrayList<VideoImage>();
            }
            this.visibleImages.clear();
            if (this.images != null && this.images.size() > 0 && this.sequence != null) {
                Iterator<VideoImage> iter = this.images.iterator();
                while (iter.hasNext()) {
                    VideoImage elem = iter.next();
                    if (elem == null) {
                        continue;
                    }
                    if (elem.stickerName != null && elem.stickerName.isEmpty() == false) {
                        // A sticker is shown within its start and end times, both included: one
                        // from 2000 to 5000 shows at 5000 but not at 5001.
                        if (elem.startTime <= timelineMs && timelineMs <= elem.endTime) {
                            this.visibleImages.add(elem);
                            Bitmap imageBitmap = null;
                            boolean needCache = false;

                            if (this.sequence != null) {
                                // stickerName serves as both the file path and the cache key; a
                                // missing or recycled cached bitmap is decoded from the file and
                                // cached.
                                imageBitmap = this.sequence.getCachedBitmap(elem.stickerName);
                            }
                            if (imageBitmap == null || imageBitmap.isRecycled()) { // Create bitmap.

                                try {
                                    FileInputStream fis = new FileInputStream(elem.stickerName);
                                    imageBitmap = BitmapFactory.decodeStream(fis);
                                    fis.close();

                                    needCache = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            if (imageBitmap != null && imageBitmap.isRecycled() == false) {
                                elem.bitmap = imageBitmap;

                                if (needCache == true) {
                                    if (this.sequence != null) {
                                        this.sequence.cacheBitmap(elem.stickerName, imageBitmap);
                                    }
                                }
                            }

                        } else {
                            // Hidden stickers drop their bitmap reference; the cache keeps its
                            // copy.
                            elem.bitmap = null;
                        }
                    }
                }
                if (this.imageFilter != null) {
                    this.imageFilter.setImages(this.visibleImages);
                }
            }

        }

        long timeMs = timelineMs;
        if (this.gifs != null && this.gifFilter != null && this.gifs.size() > 0) {
            this.gifFilter.updateTime(timeMs);
        }
    }

    /**
     * Appends the sticker and GIF filters to the chain just taken from the builder, reusing the
     * same filter objects for every clip; the GIF filter gets its list only when created.
     */
    final void attachFilters() {
        if (this.images != null && this.images.size() > 0) {
            if (null == this.imageFilter)
                this.imageFilter = new ImageOverlay();
            this.filterGroup.addFilter(this.imageFilter);
        }

        if (this.gifs != null && this.gifs.size() > 0) {
            if (null == this.gifFilter) {
                this.gifFilter = new GifFilter(this.context);
                this.gifFilter.setGifs(this.gifs);
            }
            this.filterGroup.addFilter(this.gifFilter);
        }
    }

    /**
     * Checks that there are clips and a positive length, prepares the VideoEditor with effects and
     * particle tracks and sets running. Without keepAudio it starts encoding at once; otherwise it
     * probes codecs first and hands the result to a listener.
     */
    public final void startComposing() {
        this.playing = false;
        if (this.sequence == null || this.sequence.getClipCount() <= 0) {
            handler.sendEmptyMessage(MSG_END);
            return;
        }
        int total = this.sequence.updateDuration();
        if (total <= 0) {
            handler.sendEmptyMessage(MSG_END);
            return;
        }

        // Encoders need even dimensions.
        if (this.outputWidth % 2 != 0) {
            // For example a width of 721 becomes 722.
            this.outputWidth++;
        }
        if (this.outputHeight % 2 != 0) {
            this.outputHeight++;
        }

        this.sequence.setCacheSize(outputWidth, outputHeight);
        slideshowBuilder = new VideoEditor(this.context);

        slideshowBuilder.setViewSize(outputWidth, outputHeight);
        slideshowBuilder.setClipManager(this.sequence);
        slideshowBuilder.setOutputSize(this.outputWidth, this.outputHeight);
        slideshowBuilder.setAspectMode(this.aspectMode);
        slideshowBuilder.setBlur(this.blurStrength, this.useBlur);
        slideshowBuilder.setBackgroundColor(this.backgroundColor);
        slideshowBuilder.setListener(new FilterListener(this));

        if (this.effects != null && this.effects.size() > 0) {
            EffectList effectList = new EffectList();
            Iterator<SpecialEffectRes> iter = this.effects.iterator();
            while (iter.hasNext()) {
                SpecialEffectRes res = iter.next();
                effectList.addItem(res);
            }
            slideshowBuilder.setEffectList(effectList);
        }

        if (this.particleTracks != null && this.particleTracks.size() > 0) {
            slideshowBuilder.setParticleTracks(this.particleTracks);
        }

        // fitOutputSize reads this ratio.
        this.aspectRatio = (float) this.outputWidth * 1.0f / (float) this.outputHeight;
        this.running = true;

        this.audioThreadStarted = false;

        if (this.param.keepAudio == false) {
            this.beginEncoding();
        } else {
            // Use the largest video clip to probe the codecs.
            int maxSize = 0;
            String mostVideoFile = null;
            Iterator<InputRes> itClip = this.inputs.iterator();
            while (itClip.hasNext()) {
                InputRes clip = itClip.next();
                if (clip != null) {
                    if (clip.type == 0) {
                        int cmp;
                        // The size of a clip is the larger of its width and orientation fields; of
                        // two clips with 1920 and 1280, the first wins, and on a tie the earlier
                        // clip is kept.
                        if (clip.width > clip.orientation)
                            cmp = clip.width;
                        else
                            cmp = clip.orientation;
                        if (cmp > maxSize) {
                            maxSize = cmp;
                            mostVideoFile = clip.path;
                        }
                    }
                }
            }

            CodecProber prober = new CodecProber();
            if (maxSize > 0 && mostVideoFile != null) {
                prober.probeWithSource(mostVideoFile, this.outputWidth, this.outputHeight,
                        this.param.frameRate, this.param.bitRateMode, this.param.quality, new SurfaceSizeListener(this));
            } else {
                // Without video clips the probe uses the output settings alone.
                prober.probe(this.outputWidth,
                        this.outputHeight, this.param.frameRate, this.param.bitRateMode,
                        this.param.quality, new PreviewSizeListener(this));
            }
        }
    }

    /**
     * Stops the loops at their next check and cancels any running audio mix; codecs stay until
     * released.
     */
    public final void cancel() {
        this.running = false;
        if (this.audioMixer != null) {
            this.audioMixer.cancel();
            this.audioMixer = null;
        }
    }

    /**
     * Creates the encoders and, when they exist, resets the timeline and counters and posts
     * MSG_CONTINUE to start the first clip. clipIndex -1 lets startNextClip move to clip 0, and
     * audioEndUs -1 lets the first video sample through.
     */
    final void beginEncoding() {

        this.startEncoding();

        if (encoderFormat == null || videoEncoder == null || muxer == null) {
            handler.sendEmptyMessage(MSG_END);
            return;
        }
        this.inTransition = false;
        this.lastTimeMs = 0;

        this.repeatCount = 0;
        this.audioEndUs = -1;
        this.mixProgressShare = 0.4f;
        this.encodeProgressShare = 0.6f;

        this.skipWrite = false;
        this.paused = false;
        this.totalElapsedUs = 0;
        this.clipIndex = -1;
        this.clipElapsedUs = 0;
        this.frameIndex = -1;

        this.phase = 1;
        this.inTransition = true;

        this.inTransition = false;

        handler.sendEmptyMessage(MSG_CONTINUE);
    }

    /**
     * Decodes on versions before API 21: each pass feeds one sample and polls output for 10 ms,
     * and the call returns once a frame past the warm-up is drawn, so each tick yields one frame.
     * More than 30 empty polls in a row end the clip's output.
     */
    final void runVideoLoop() {
        if (this.videoOutputEnded == true) {
            return;
        }

        if (this.videoExtractor == null || this.videoFormat == null
                || this.videoDecoder == null) {
            handler.sendEmptyMessage(MSG_CONTINUE);
            return;
        }

        MediaCodec.BufferInfo videoExtractorInfo = new MediaCodec.BufferInfo();

        int idleDecoderCount = 0;
        boolean hasInput = false;

        try {
            while (running == true && this.videoOutputEnded == false
                    && hasInput == false) {
                if (running == true && this.videoInputEnded == false) {
                    this.videoInputEnded = feedDecoder(this.videoExtractor,
                            this.videoDecoder);
                }
                if (running == false) {
                    handler.sendEmptyMessage(MSG_END);
                    return;
                }

                if (this.videoOutputEnded == false) {
                    int decoderOutputBufferIndex = videoDecoder.dequeueOutputBuffer(
                            videoExtractorInfo, 10000L);
                    if (decoderOutputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        videoDecoder.getOutputBuffers();
                    } else if (decoderOutputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

                    } else if (decoderOutputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        // Ending output here makes the method post MSG_FINISH_VIDEO below.
                        if (idleDecoderCount > 30) {
                            this.videoOutputEnded = true;
                        }
                        idleDecoderCount++;
                    } else {
                        if ((videoExtractorInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            // WARNING: Config buffer should be released with the call below.
                            //          Otherwise the decoder may hang.
                            this.videoDecoder.releaseOutputBuffer(decoderOutputBufferIndex, false);
                            idleDecoderCount = 0;
                            continue;
                        }

                        if ((videoExtractorInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            this.videoOutputEnded = true;
                            this.videoDecoder.releaseOutputBuffer(decoderOutputBufferIndex, false);
                            idleDecoderCount = 0;
                            continue;
                        }

                        boolean render = videoExtractorInfo.size >= 0;

                        if (render == true) {
                            lastPtsUs = videoExtractorInfo.presentationTimeUs;

                            // Frames before the trim start come from seeking to an earlier sync
                            // frame; they are not latched and do not count toward warm-up.
                            if (lastPtsUs >= this.startMs * 1000) {
                                if (firstPtsUs == -1) {
                                    firstPtsUs = lastPtsUs;
                                }
                                // With a warm-up of 2, the first two frames only move firstPtsUs;
                                // the third resets it to its own time and is drawn, so progress
                                // starts at 0 there.
                                if (this.frameIndex < warmupFrames) {
                                    // Skip first few frames since they are not stable, may be damaged or still
                                    // in transition or effects.
                                    this.frameIndex++;
                                    firstPtsUs = lastPtsUs;
                                } else {
                                    if (this.frameIndex == warmupFrames) {
                                        this.frameIndex++;
                                        firstPtsUs = lastPtsUs;
                                    }
                                    inTransition = true;
                                    this.frameReady = true;
                                    renderInputSurface();

                                    // Latches the decoded frame into the texture the renderer
                                    // samples.
                                    surfaceTexture.updateTexImage();
                                    hasInput = true;
                                }
                            }

                        }

                        this.videoDecoder.releaseOutputBuffer(decoderOutputBufferIndex,
                                render);
                        idleDecoderCount = 0;
                    }
                }
            }

            if (hasInput == true) {
                return;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            handler.sendEmptyMessage(MSG_CONTINUE);
            return;
        }

        if (running == false) {
            handler.sendEmptyMessage(MSG_END);
        } else if (this.videoOutputEnded == true) {
            handler.sendEmptyMessage(MSG_FINISH_VIDEO);
        }
    }

    /**
     * Starts the clip's asynchronous decoder once; missing pieces post MSG_CONTINUE, and an
     * IllegalArgumentException releases the decoder.
     */
    final void startDecoder() {
        if (videoOutputEnded) {
            return;
        }
        if (videoExtractor == null || videoFormat == null
                || videoDecoder == null) {
            handler.sendEmptyMessage(MSG_CONTINUE);
            return;
        }
        if (decoderStarted == false) {

            try {
                decoderStarted = true;
                videoDecoder.start();
            } catch (IllegalArgumentException exc) {
                exc.printStackTrace();
                videoDecoder.release();
                videoDecoder = null;
            }
        }
    }

    /**
     * Feeds a few silent buffers to the audio encoder and finishes the audio track.
     */
    final void mixAudio() {
        if (running == false) {
            handler.sendEmptyMessage(MSG_END);
            return;
        }
        // Without an audio encoder or track it returns and posts no message.
        if (this.audioFormat == null || this.audioEncoder == null
                || this.audioTrackIndex == -1) {
            return;
        }

        this.audioSilenceCount = 0;
        this.audioEos = false;

        try {
            // Two 8192-byte silent buffers at 100,000 and 200,000 µs are queued, then end of
            // stream on the third free buffer.
            while (this.running && this.audioSilenceCount < 3) {
                int inputIndex = this.audioEncoder.dequeueInputBuffer(10000);
                if (inputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // Every fifth empty poll drains the output; 50 end the loop. The count is a
                    // field and resets only when a silent buffer is queued.
                    this.audioPollCount++;
                    if ((this.audioPollCount % 5) == 0) {
                        this.drainAudioEncoder(false);
                    }
                    if (this.audioPollCount >= 50) {
                        break;
                    }
                    continue;
                }
                this.audioSilenceCount++;
                if (this.audioSilenceCount == 3) {
                    this.audioEncoder.queueInputBuffer(inputIndex, 0, 0, 0,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {

                    int sz = 8192;
                    this.audioPollCount = 0;

                    byte[] audioBytes = new byte[sz];
                    for (int i = 0; i < sz; i++) {
                        audioBytes[i] = 0;
                    }

                    ByteBuffer audioBuffer = this.audioEncoder.getInputBuffers()[inputIndex];
                    audioBuffer.clear();
                    audioBuffer.put(audioBytes).position(0);
                    audioBuffer.limit(sz);

                    audioEncoder.queueInputBuffer(inputIndex,
                            0, sz, this.audioSilenceCount * 100000, 1);
                    try {
                        Thread.sleep(10);
                    } catch (Exception error) {

                    }
                    this.drainAudioEncoder(false);
                }
            }
            // Silence past audioEndUs is dropped by drainAudioEncoder, so little or none of it
            // reaches the file.
            if (this.running == true) {
                this.drainAudioEncoder(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("VideoUtils", "HandlerStop handlerAudioMixStop!");
            handler.sendEmptyMessage(MSG_END);
            return;
        }

        if (this.running == true) {
            Log.e("VideoUtils", "HandlerAudioFinish handlerAudioMixStop!");
            handler.sendEmptyMessage(MSG_FINISH_AUDIO);
        }
    }

    /**
     * Reports progress to the listener, at most once every 300 ms.
     *
     * @param track Stage of the composition; 0 while encoding video, 2 while writing audio.
     * @param part  A value between 0.0 to 1.0.
     */
    private void reportProgress(int track, float part) {
        // Any call within 300 ms of the last report is dropped, whichever track it is for. Video:
        // 0.5 with a 0.7 share gives 0.35.
        float startFraction = 0.0f;
        if (this.progressListener != null) {
            long curTime = System.currentTimeMillis();
            if (curTime - this.lastProgressMs > 300) {
                this.lastProgressMs = curTime;
                if (part < 0) {
                    part = 0;
                } else if (part > 1.0f) {
                    part = 1.0f;
                }

                float value;
                if (track > 0) {
                    if (track == 1) {
                        if (this.playing == false) {
                            this.lastProgress = 0.0f;
                            return;
                        }
                        // The first mix value seen becomes the baseline, so mix progress restarts
                        // from 0 and fills mixProgressShare of the audio band.
                        if (this.lastProgress == 0) {
                            this.lastProgress = part;
                        }
                        float p = (part - this.lastProgress) / (1.0f - this.lastProgress);
                        value = p * this.mixProgressShare * this.audioProgressShare + this.videoProgressShare;
                    } else {
                        // Encoding starts after the mix part: with a baseline of 0.2,
                        // startFraction is 0.32, so part 0.5 gives 0.66 and a report of 0.898;
                        // without a mix, 0.5 gives 0.85.
                        if (this.lastProgress > 0) {
                            startFraction = this.mixProgressShare * (1.0f - this.lastProgress);
                        }
                        float audioFraction = startFraction + (1.0f - startFraction) * part;
                        value = audioFraction * this.audioProgressShare + this.videoProgressShare;
                    }
                } else {
                    value = this.videoProgressShare * part;
                }

                this.progressListener.onProgress(value);
            }
        }
    }
}
