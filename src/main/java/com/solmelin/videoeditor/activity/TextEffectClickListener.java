/*
 * Handles the text button: it sets stickerType to 2, which makes the timeline's add action create
 * a text, and logs a "Text" analytics event.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 文字按钮点击
 */
final class TextEffectClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    TextEffectClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.stickerType = 2;
        // The first tap, or a tap after another button stored a different view, switches to the
        // text effect panel. A repeat tap on the stored view opens the text editor instead.
        if (activity.overlayContainer != view) {
            activity.overlayContainer = view;
            activity.uiHandler.post(new TextEffectSwitchRunnable(this));
        } else {
            activity.uiHandler.post(new TextEffectRunnable(this));
        }
        MobclickAgent.onEvent(activity, "VideoEffectFunction", "Text");
    }
}
