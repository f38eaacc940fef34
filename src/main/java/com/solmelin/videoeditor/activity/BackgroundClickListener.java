/*
 * Handles the background button: stores the tapped view as the activity's overlayContainer, posts
 * a task that opens the BACKGROUND bottom panel, and logs a "Background" analytics event.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 背景按钮点击
 */
final class BackgroundClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    BackgroundClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.overlayContainer = view;
        activity.uiHandler.post(new BackgroundRunnable(this));
        MobclickAgent.onEvent(activity, "VideoEffectFunction", "Background");
    }
}
