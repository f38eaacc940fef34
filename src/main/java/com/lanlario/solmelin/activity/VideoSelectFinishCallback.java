/*
 * Result handler for the media-processing observable: it hides the loading view and, on the value
 * 15, passes the selected items under "video_and_image". In mode 1 it starts MainActivity,
 * otherwise it returns RESULT_OK to the caller; either way the activity finishes.
 */
package com.lanlario.solmelin.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

final class VideoSelectFinishCallback implements io.reactivex.functions.Consumer {
	final VideoSelectActivity activity;
	final ArrayList selectedVideos;

	VideoSelectFinishCallback(VideoSelectActivity activity, ArrayList selectedVideos) {
		this.activity = activity;
		this.selectedVideos = selectedVideos;
	}

	@Override
	public final void accept(Object obj) {
		Integer result = (Integer) obj;
		activity.hideLoading();
		// 15 is the value VideoSelectSubscriber emits after processing; any other value only hides
		// the loading view.
		if (result.intValue() == 15) {
			Intent intent = new Intent();
			intent.putParcelableArrayListExtra("video_and_image", selectedVideos);
			if (activity.mode == 1) {
				intent.setClass(activity, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}
}
