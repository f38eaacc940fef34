/*
 * Handles a tap on the effect tool. It stores the tapped view on the activity, posts
 * EffectClickTask to the UI handler to choose the panel, and logs an analytics event.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/** 视频特效点击监听器 */
final class EffectClickListener implements View.OnClickListener {
	EffectClickListener(VideoEditorActivity activity) {
		this.activity = activity;
	}

	final VideoEditorActivity activity;

	public void onClick(View view) {
		activity.overlayContainer = view;
		activity.uiHandler.post(new EffectClickTask(this));

		MobclickAgent.onEvent(activity, "VideoEffectFunction", "Effect");
	}
}
