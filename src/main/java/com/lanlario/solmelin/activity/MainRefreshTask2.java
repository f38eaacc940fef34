/*
 * Runnable that lays out the main activity's preview again for the current edit mode and finishes
 * first-load handling. Mode 4 uses the inside layout. Mode 3 uses the aspect layout with blur.
 * Both take defaultRate and the start and end offsets, and other modes leave the layout alone.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.videoeditor.widget.VideoImageShowView;

/**
 * Reapplies the layout for editMode 4 or 3, then refreshes once initialized.
 */
final class MainRefreshTask2 implements Runnable {
    final MainActivity activity;

    MainRefreshTask2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.previewView != null) {
            if (activity.editMode == 4) {
                VideoImageShowView view = activity.previewView;
                int rate = activity.defaultRate;
                int width = activity.screenWidth;
                view.applyInsideLayout(rate, activity.startOffset, activity.endOffset);
            } else if (activity.editMode == 3) {
                // A blur radius of 0 is raised to 1 before the aspect layout is applied, and any
                // other radius is kept. For example, 0 becomes 1 and 5 stays 5.
                int r = activity.previewView.getBlurRadius();
                if (r == 0) {
                    r = 1;
                }
                activity.previewView.setBlurRadius(r);
                VideoImageShowView view = activity.previewView;
                int rate = activity.defaultRate;
                int width = activity.screenWidth;
                view.setAspectLayout(rate, activity.startOffset, activity.endOffset);
            }
        }
        // previewView is only touched when present; a playing view keeps playing, otherwise it is
        // stopped before clearFirstLoad.
        if (activity.firstLoad) {
            if (activity.previewView != null && !activity.previewView.isPlaying()) {
                activity.previewView.stop();
            }
            MainActivity.clearFirstLoad(activity);
        }
    }
}
