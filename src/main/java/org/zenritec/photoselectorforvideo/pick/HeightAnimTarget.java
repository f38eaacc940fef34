package org.zenritec.photoselectorforvideo.pick;

import android.view.View;

// Target object for the "height" property animation of the selected-images panel.
final class HeightAnimTarget {
    /**
     * The panel passed in by MultiImageListView when it toggles its height.
     */
    private View view;

    public HeightAnimTarget(View v) {
        view = v;
    }

    // Called by the animator on each frame with the panel's new height in pixels.
    public void setHeight(int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }
}
