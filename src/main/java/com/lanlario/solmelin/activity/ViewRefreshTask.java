/*
 * Runnable that lays out the magic activity's video view again for its border index and ends
 * first-start handling. Index 4 applies the inside layout. Index 3 applies the aspect layout after
 * raising a zero blur radius to 1. Both take previewMode and the ratio width and height, and other
 * indexes keep the layout.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.videoeditor.widget.VideoImageShowView;

final class ViewRefreshTask implements Runnable {
    final MagicActivity activity;

    ViewRefreshTask(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.videoShowView != null) {
            if (activity.borderIndex == 4) {
                VideoImageShowView view = activity.videoShowView;
                int index = activity.previewMode;
                int width = activity.screenWidth;
                view.applyInsideLayout(index, activity.ratioWidth, activity.ratioHeight);
            } else if (activity.borderIndex == 3) {
                // A radius of 0 becomes 1 before the aspect layout is applied, and any other
                // radius is kept. For example, 0 becomes 1 while 4 stays 4.
                int r = activity.videoShowView.getBlurRadius();
                if (r == 0) {
                    r = 1;
                }
                activity.videoShowView.setBlurRadius(r);
                VideoImageShowView view = activity.videoShowView;
                int index = activity.previewMode;
                int width = activity.screenWidth;
                view.setAspectLayout(index, activity.ratioWidth, activity.ratioHeight);
            }
        }
        // A view that is playing keeps playing; otherwise it is stopped before firstStart is cleared.
        if (activity.firstStart && activity.videoShowView != null) {
            if (!activity.videoShowView.isPlaying()) {
                activity.videoShowView.stop();
            }
            activity.firstStart = false;
        }
    }
}
