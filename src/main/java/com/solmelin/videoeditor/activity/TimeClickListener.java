/*
 * Opens the TIME bottom panel at once, without storing the tapped view or posting to the UI
 * handler as the other effect buttons do, and logs a "Time" analytics event.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 时间按钮点击
 */
final class TimeClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    TimeClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showBottomPanel(BottomType.TIME);
        MobclickAgent.onEvent(activity, "VideoEffectFunction", "Time");
    }
}
