package com.solmelin.videoeditor.activity;

import android.view.ViewTreeObserver;

import com.solmelin.lib.util.ScreenUtils;

/**
 * Scrolls the bottom bar once after layout, when item widths are known.
 */
final class ScrollToPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VideoEditorActivity activity;
    final int position;

    ScrollToPositionListener(VideoEditorActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onGlobalLayout() {
        // Each item is 80 units wide; scroll so the previous item is at the left edge.
        int offset = ScreenUtils.dpToPx(activity, (position - 1) * 80);
        activity.bottomScrollBar.smoothScrollTo(offset, 0);
        // Removed after the first call so later layouts do not scroll again.
        activity.bottomScrollBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
