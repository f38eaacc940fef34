package com.lanlario.solmelin.activity;

import com.solmelin.videoeditor.widget.VideoImageShowView;

/**
 * Reapplies the border layout for style 4 or 3, then runs the pending refresh if one is flagged.
 */
final class ViewRefreshTask implements Runnable {
    final MagicActivity activity;

    ViewRefreshTask(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.videoView != null) {
            if (activity.borderStyle == 4) {
                VideoImageShowView view = activity.videoView;
                int index = activity.selectedIndex;
                int height = activity.statusBarHeight;
                view.applyInsideLayout(index, activity.aspectWidth, activity.aspectHeight);
            } else if (activity.borderStyle == 3) {
                // A blur radius of 0 is raised to 1 before the aspect layout is applied.
                int r = activity.videoView.getBlurRadius();
                if (r == 0) {
                    r = 1;
                }
                activity.videoView.setBlurRadius(r);
                VideoImageShowView view = activity.videoView;
                int index = activity.selectedIndex;
                int height = activity.statusBarHeight;
                view.setAspectLayout(index, activity.aspectWidth, activity.aspectHeight);
            }
        }
        // A view that is playing keeps playing; otherwise it is stopped before access$5000 runs.
        if (activity.needsRefresh && activity.videoView != null) {
            if (!activity.videoView.isPlaying()) {
                activity.videoView.stop();
            }
            MagicActivity.access$5000(activity);
        }
    }
}
