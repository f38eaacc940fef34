package com.solmelin.slideshow.save;

import android.os.Handler;
import android.os.Message;

/**
 * Codes match SaveVideo's constants. 2 and 1 reach the listener, while 3 to 7 are accepted but
 * have no callback.
 */
final class TranscodingHandler extends Handler {
	final SaveVideo video;

	TranscodingHandler(SaveVideo saveVideo) {
		video = saveVideo;
	}

	@Override
	public final void handleMessage(Message message) {
		// Each branch checks for a listener because one may never have been set.
		if (message.what == 2) {
			if (video.mListener != null)
				video.mListener.onTranscodingFinished();
		} else if (message.what == 1) {
			if (video.mListener != null)
				video.mListener.onTranscodingStopped();
		} else if (message.what == 3) {
			if (video.mListener != null) {
				// no callback for this status
			}
		} else if (message.what == 4) {
			if (video.mListener != null) {
				// no callback for this status
			}
		} else if (message.what == 5) {
			if (video.mListener != null) {
				// no callback for this status
			}
		} else if (message.what == 6) {
			if (video.mListener != null) {
				// no callback for this status
			}
		} else if (message.what == 7) {
			if (video.mListener != null) {
				// no callback for this status
			}
		}

	}
}
