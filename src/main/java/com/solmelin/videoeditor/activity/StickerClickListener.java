/*
 * Handles the sticker button. It sets stickerType to 1, which makes the timeline's add action open
 * the sticker bar, then stores the tapped view, posts a bottom mode switch and logs an analytics
 * event.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 贴纸按钮点击
 */
final class StickerClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    StickerClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.stickerType = 1;
        activity.overlayContainer = view;
        activity.uiHandler.post(new StickerClickRunnable(this));
        MobclickAgent.onEvent(activity, "VideoEffectFunction", "Sticker");
    }
}
