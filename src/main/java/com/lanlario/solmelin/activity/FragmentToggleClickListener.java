/*
 * Handles a click on the preview. A playing video is only paused. Otherwise the edit fragment is
 * hidden if it is showing, and the video is stopped.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class FragmentToggleClickListener implements View.OnClickListener {
    final MagicActivity activity;

    FragmentToggleClickListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // videoShowView is used without a null check, so it must exist before any click arrives.
        if (activity.videoShowView.isPlaying()) {
            activity.videoShowView.pause();
            return;
        }
        if (!(activity.editFragment == null || activity.editFragment.isHidden())) {
            activity.getSupportFragmentManager().beginTransaction().hide(activity.editFragment).commit();
        }
        activity.videoShowView.stop();
    }
}
