/*
 * Runs a slideshow video save in native code loaded by the static block. startDeal hands the
 * stored parameters to the native dealVideo and returns its result. Progress reaching dealPercent
 * is clamped and sent to the listener, so set the listener before starting.
 */
package com.solmelin.slideshow.save;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class SaveVideo {
	private static final int AUDIO_FILE_DESTROY = 5;
	private static final int AUDIO_NO_AUDIO_DECODEC = 7;
	private static final int AUDIO_NO_AUDIO_STREAM = 6;
	private static final String TAG = "SlideShow";

	/**
	 * Message codes matched by TranscodingHandler: 2 calls onTranscodingFinished, 1 calls
	 * onTranscodingStopped, and 3 to 7 have no callback.
	 */
	private final int DO_TRANSCODING_MSG = 0;// 保存工作
	private final int STOP_TRANSCODING_MSG = 1;// 停止本次工作
	private final int FINISHED_TRANSCODING_MSG = 2;
	private final int VIDEO_NO_VIDEO_STREAM = 3;
	private final int VIDEO_NO_VIDEO_DECODEC = 4;

	VideoProcessListener mListener = null;
	/**
	 * Built on the creating thread's Looper.
	 */
	Handler mHanler = new TranscodingHandler(this);

	// 被保存的素材参数
	private VideoConvertParam mVideoParam;

	static {
		try {
			// 加载本地 so
			System.loadLibrary("MediaUtils");
		} catch (UnsatisfiedLinkError eul) {
			eul.printStackTrace();
			Log.e(TAG, "Could not load library libSlideShowUtils.so!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SaveVideo(VideoConvertParam videoConvertParam) {
		mVideoParam = videoConvertParam;
	}

	public void setOnVideoProcessListener(VideoProcessListener listener) {
		mListener = listener;
	}

	public int startDeal() {
		return dealVideo(mVideoParam);
	}

	/**
	 * Clamps to 0..100 before reporting, so -3 gives 0 and 140 gives 100; with no listener the
	 * step and percent are only logged.
	 */
	public void dealPercent(int slot, int pelement) {
		pelement = pelement < 0 ? 0 : pelement;
		pelement = pelement > 100 ? 100 : pelement;
		if (mListener != null) {

			mListener.onProgress(pelement);
		} else {
			Log.i(TAG, "dealPercent(): step=" + slot + ", percent=" + pelement);
		}
	}

	public static native boolean initVideoConfig(Context context);

	public native int dealVideo(VideoConvertParam videoParameter);

	public native void stopRun(int id);
}
