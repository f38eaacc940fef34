package org.cynefen.audio;

import android.content.Context;

import com.solmelin.audioutils.jninative.AudioComposeItem;
import com.solmelin.audioutils.jninative.AudioConvertParam;
import com.solmelin.audioutils.jninative.AudioNativeUtils;

import org.cynefen.audio.mix.TempFileNames;

import java.io.File;
import java.util.ArrayList;

/**
 * Mixes the audio of a save (clip sound and background music, param.audioList) into one WAV file at
 * param.outputFileName. On its own thread, each item is first decoded by the native library to raw
 * PCM in tempDir and wrapped as a WAV by AudioRecorder (progress stage 2, per item), then the native
 * library composes the items at their start times (stage 3).
 * The listener is told as its implementer reads it (compose/ExportListenerAdapter): onMixed(path)
 * hands over the finished mix, onNotMixed() says that no mix was made.
 */
public final class AudioProcessor {
    private final AudioConvertParam param;
    private final String tempDir;
    private RecordCallback listener;
    private AudioNativeUtils nativeUtils;
    private volatile boolean cancelled = false;
    private final ArrayList<String> tempFiles = new ArrayList<String>();

    public AudioProcessor(Context context, AudioConvertParam param, String tempDir) {
        this.param = param;
        this.tempDir = tempDir;
    }

    public final void setListener(RecordCallback listener) {
        this.listener = listener;
    }

    public final void start() {
        new Thread(new MixRunnable(this)).start();
    }

    /**
     * Stops the native step that is running; the mix then ends without a result.
     */
    public final void cancel() {
        this.cancelled = true;
        if (this.nativeUtils != null) {
            this.nativeUtils.stopRun(1);
        }
    }

    /**
     * Stage 2 is the preparation of item index (the first half of the work, shared evenly by the
     * items), stage 3 the compose (the second half). With 2 items, item 1 at 0.5 gives 0.375.
     */
    final void notifyProgress(int stage, float progress, int index) {
        if (this.listener == null) {
            return;
        }
        int count = this.param.audioList == null || this.param.audioList.isEmpty() ? 1 : this.param.audioList.size();
        float total;
        if (stage == 2) {
            total = (index + progress) / count * 0.5f;
        } else {
            total = 0.5f + progress * 0.5f;
        }
        this.listener.onProgress(total);
    }

    final void process() {
        boolean done = false;
        try {
            done = mix();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String path : this.tempFiles) {
            new File(path).delete();
        }
        this.tempFiles.clear();
        if (this.listener != null) {
            if (done && !this.cancelled) {
                this.listener.onMixed(this.param.outputFileName);
            } else {
                this.listener.onNotMixed();
            }
        }
    }

    private boolean mix() {
        if (this.param == null || this.param.audioList == null || this.param.audioList.isEmpty()
                || this.param.outputFileName == null) {
            return false;
        }
        new File(this.tempDir).mkdirs();
        this.nativeUtils = new AudioNativeUtils();
        AudioRecorder recorder = AudioRecorder.getInstance();
        int rate = this.param.outputSampleRate;
        int channels = this.param.outputChannels;
        for (int i = 0; i < this.param.audioList.size(); i++) {
            if (this.cancelled) {
                return false;
            }
            AudioComposeItem item = this.param.audioList.get(i);
            String name = this.tempDir + File.separator + TempFileNames.create("AudioItem" + i);
            AudioConvertParam convertParam = this.param.copy();
            convertParam.inputFileName = item.fileName;
            convertParam.outputFileName = name + ".pcm";
            convertParam.isCut = false;
            this.tempFiles.add(convertParam.outputFileName);
            // An item that cannot be decoded is left out of the mix.
            if (this.nativeUtils.convertAudio(convertParam) != 0) {
                continue;
            }
            recorder.setProgressListener(new StepProgressListener(this, i));
            String wavPath = name + ".wav";
            this.tempFiles.add(wavPath);
            if (!recorder.pcmToWav(convertParam.outputFileName, wavPath, rate, 4096, channels)) {
                continue;
            }
            item.wavFileName = wavPath;
            item.sampleRate = rate;
            item.sampleChannels = channels;
        }
        recorder.setProgressListener(null);
        if (this.cancelled) {
            return false;
        }
        this.nativeUtils.setAudioNativeUtilsListener(new NativeProgressListener(this));
        return this.nativeUtils.composeAudio(this.param) == 0;
    }
}
