/*
 * Handles the GIF button. It sets stickerType to 3, which makes the timeline's add action open the
 * GIF library, then stores the tapped view and posts a bottom mode switch.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Gif 按钮点击
 */
final class GifClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    GifClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.stickerType = 3;
        activity.overlayContainer = view;
        activity.uiHandler.post(new GifRunnable(this));
        MobclickAgent.onEvent(activity, "VideoEffectFunction", "Gif");
    }
}
