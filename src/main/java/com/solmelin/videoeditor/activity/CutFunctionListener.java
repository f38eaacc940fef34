/*
 * When tapped, opens the editor's bottom panel in CUT mode and logs the choice as a Umeng
 * analytics event under VideoEffectFunction.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CutFunctionListener implements View.OnClickListener {
    final VideoEditorActivity activity;

    CutFunctionListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showBottomPanel(BottomType.CUT);
        MobclickAgent.onEvent(activity, "VideoEffectFunction", "Cut");
    }
}
