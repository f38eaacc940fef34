/*
 * Works like the background button handler but posts a task for the COLOR_BACKGROUND panel; it
 * also stores the tapped view and logs the same "Background" analytics label.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 背景按钮点击
 */
final class ColorBackgroundClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    ColorBackgroundClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.overlayContainer = view;
        activity.uiHandler.post(new ColorBackgroundRunnable(this));
        MobclickAgent.onEvent(activity, "VideoEffectFunction", "Background");
    }
}
