/*
 * Applies a chosen filter to the clip at the clip strip's current position and redraws the preview
 * at the same playback position. Cancel clears the panels.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.videoeditor.resouce.InputRes;
import com.lanlario.solmelin.ui.FilterListener;

final class FilterSelectListener implements FilterListener {
    final MagicActivity activity;

    FilterSelectListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterSelected(FilterEffect filter) {
        // saved is cleared even when no clip matches, so choosing a filter always marks the
        // project as changed.
        activity.saved = false;
        if (activity.clipManager != null) {
            // getClipCount() is read again on each pass; only the clip at the strip's current position
            // gets the filter, as with the edit panel's actions.
            for (int index = 0; index < activity.clipManager.getClipCount(); index++) {
                InputRes res = activity.clipManager.getClipAt(index);
                if (res != null && index == activity.clipRecyclerView.getCurrentItemOffset()) {
                    res.filterRes = filter;
                    activity.saved = false;
                }
            }
            if (activity.videoShowView != null) {
                activity.videoShowView.renderFrame();
                // After rendering, the view seeks to its own current position, so playback stays
                // where it was.
                activity.videoShowView.seekTo(activity.videoShowView.getCurrentPosition());
            }
        }
    }

    @Override
    public final void onCancelClick() {
        activity.clearPanels();
    }
}
