/*
 * start hands the work to a new thread through ReverseRunnable. run checks the input and fills a
 * ReverseParam with the cut and an optional scale. It then drives a ReverseUtils whose percent
 * reaches the caller through ReversePercentListener, and ends with at most one onConvertDone or
 * onConvertError. The cancelled and utils fields are shared between the calling thread and the
 * worker: cancel sets the flag and stops the native process, and run checks the flag after setup
 * and after processing, so a cancelled run reports nothing. release clears the listener and
 * detaches the native object.
 */
package com.solmelin.mediautils.video;

import android.content.Context;
import android.text.TextUtils;

import com.solmelin.mediautils.video.jninative.ReverseParam;
import com.solmelin.mediautils.video.jninative.ReverseUtils;

import java.io.File;

import org.cynefen.mediautils.media.PlaybackDefaults;

/**
 * Reverses the part startMs..endMs of a video into outputPath through the native ReverseUtils, on a
 * thread of its own, with the long side scaled down to maxSide when the video is larger.
 */
public final class ReverseProcessor {
    final Context context;
    final String inputPath;
    final String outputPath;
    final int startMs;
    final int endMs;
    final int maxSide;
    /**
     * Volatile because it is set by the caller and read on the worker thread.
     */
    public volatile ReverseProgressListener progressListener;
    /**
     * Null until run creates it, so cancel and release, called from another thread, check for null
     * first.
     */
    volatile ReverseUtils utils;
    volatile boolean cancelled = false;

    public ReverseProcessor(Context context, String inputPath, String outputPath, int startMs, int endMs, int maxSide) {
        this.context = context;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.startMs = startMs;
        this.endMs = endMs;
        this.maxSide = maxSide;
    }

    public void start() {
        // Cleared so the processor can run again after a cancel.
        cancelled = false;
        new Thread(new ReverseRunnable(this)).start();
    }

    /**
     * Stops a running reverse; no result is reported for it.
     */
    public void cancel() {
        cancelled = true;
        if (utils != null) {
            // If cancel comes before run has set utils, only the flag acts, and run stops at its
            // next check.
            utils.stopProc(0);
        }
    }

    public void release() {
        progressListener = null;
        if (utils != null) {
            utils.setNullL();
            utils = null;
        }
    }

    final void run() {
        // Error 1 is reported for an empty or missing input, before any native work starts.
        if (TextUtils.isEmpty(inputPath) || !new File(inputPath).exists()) {
            reportError(1);
            return;
        }
        ReverseParam param = new ReverseParam();
        param.inputFileName = inputPath;
        param.outputFileName = outputPath;
        param.startMiSec = startMs;
        param.endMiSec = endMs;
        // For example, 2000..5000 gives totalCutMs 3000 and isCut true; an endMs not above startMs
        // leaves isCut false.
        param.totalCutMs = endMs - startMs;
        param.isCut = endMs > startMs;
        scale(param);
        ReverseUtils reverseUtils = new ReverseUtils(new ReversePercentListener(this));
        utils = reverseUtils;
        reverseUtils.initConfig(context);
        // A cancel that arrives during initConfig skips processing entirely.
        if (cancelled) {
            return;
        }
        int result = reverseUtils.startProc(param);
        if (cancelled) {
            return;
        }
        // The listener is read once, so a release between the check and the call cannot null it in
        // between.
        ReverseProgressListener listener = progressListener;
        // Code 0 without an output file is reported as -1; any non-zero native code is passed on
        // unchanged.
        if (result == 0 && new File(outputPath).exists()) {
            if (listener != null) {
                listener.onConvertDone();
            }
        } else {
            reportError(result == 0 ? -1 : result);
        }
    }

    private void reportError(int errorCode) {
        ReverseProgressListener listener = progressListener;
        if (listener != null) {
            listener.onConvertError(errorCode);
        }
    }

    /**
     * Above maxSide, the long side (as shown, after rotation) becomes maxSide and the other side
     * follows, rounded up to even; for example 1920x1080 at 720 gives 720x406.
     */
    private void scale(ReverseParam param) {
        // A maxSide of 0 or less turns scaling off.
        if (maxSide <= 0) {
            return;
        }
        PlaybackDefaults metadata = new PlaybackDefaults(inputPath);
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        int rotation = metadata.getRotation();
        // For 90 and 270 degrees the sides are swapped, so width and height are as the video is
        // shown.
        if (rotation == 90 || rotation == 270) {
            int swap = width;
            width = height;
            height = swap;
        }
        // An unknown size (0) skips scaling, and so does a video with neither side above maxSide.
        if (width > 0 && height > 0 && (width > maxSide || height > maxSide)) {
            // For a tall video, 720x1280 at 640 gives a width of 720*640/1280 = 360 and a height
            // of 640.
            if (height > width) {
                param.scaleWidth = even(width * maxSide / height);
                param.scaleHeight = maxSide;
            } else {
                param.scaleWidth = maxSide;
                param.scaleHeight = even(height * maxSide / width);
            }
            param.isScale = true;
        }
    }

    /**
     * Odd values round up by one, so 405 gives 406; even values are returned unchanged.
     */
    private static int even(int value) {
        return value % 2 != 0 ? value + 1 : value;
    }
}
