/*
 * Click listener for the music button. It stores the clicked view as the activity's selected
 * button, posts a MusicButtonTask that opens the music bottom panel later, and logs a
 * VideoEffectFunction analytics event with the value Music.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class MusicButtonClickListener implements View.OnClickListener {
    final VideoEditorActivity activity;

    MusicButtonClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectedButton = view;
        this.activity.handler.post(new MusicButtonTask(this));
        MobclickAgent.onEvent(this.activity, "VideoEffectFunction", "Music");
    }
}
