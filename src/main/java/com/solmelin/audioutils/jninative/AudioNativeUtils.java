/*
 * Java side of the native audio code. The two native libraries load once, when the class is first
 * initialized. The class declares native entry points for composing, converting, stopping,
 * checking a file's format and reading audio info, and it relays progress to one listener through
 * dealPercent.
 */
package com.solmelin.audioutils.jninative;

import android.content.Context;
import android.util.Log;

public class AudioNativeUtils {
    static {
        // If either library fails to load, the error is printed and logged but not rethrown, so
        // the class still initializes; a native method whose library did not load then fails with
        // UnsatisfiedLinkError when it is called.
        try {
            System.loadLibrary("AuronaFfmpeg");
            System.loadLibrary("AuronaUtils");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.e("VideoEditor", "WARNING: Could not load library libxxx.so!");
        }
    }

    public AudioNativeUtils() {
    }

    public static native boolean initConfig(Context context);

    /**
     * Synchronized, so one instance runs at most one composeAudio at a time; convertAudio and the
     * other instance methods take no lock.
     */
    public synchronized native int composeAudio(AudioConvertParam audioParams);

    public native int convertAudio(AudioConvertParam audioParams);

    public native int stopRun(int flag);

    public native int isSupportFileFormat(String inputFile);

    public static native AudioInfo getAudioInfo(String filename);

    public static native String getAudioInfo2(String filename);

    private AudioNativeUtilsListener mListener;

    public void setAudioNativeUtilsListener(AudioNativeUtilsListener listener) {
        mListener = listener;
    }

    /**
     * Forwards progress to the registered listener if there is one; when none is set the call does
     * nothing.
     */
    public void dealPercent(int percent, int timems) {
        if (mListener != null) {
            mListener.onAudioNativeUtilsProcessing(percent, timems);
        }
    }

    public interface AudioNativeUtilsListener {
        public void onAudioNativeUtilsProcessing(int percent, int timems);
    }
}
