package com.lanlario.solmelin.activity;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.videoeditor.resouce.InputRes;
import com.lanlario.solmelin.ui.FilterListener;

/**
 * Applies a chosen filter to every selected input resource.
 */
final class FilterSelectListener implements FilterListener {
    final MagicActivity activity;

    FilterSelectListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterSelected(FilterEffect filter) {
        MagicActivity.access$5100(activity);
        if (activity.resourceManager != null) {
            // getCount() is read again on each pass; only non-null, selected entries get the
            // filter.
            for (int index = 0; index < activity.resourceManager.getCount(); index++) {
                InputRes res = activity.resourceManager.get(index);
                if (res != null && activity.resourceManager.isSelected(res)) {
                    res.filterEffect = filter;
                    MagicActivity.access$5100(activity);
                }
            }
            // The frame is redrawn and the volume set once after the loop, only when a resource
            // manager exists.
            if (activity.videoView != null) {
                activity.videoView.renderFrame();
                activity.videoView.setVolume(activity.videoView.getCurrentPosition());
            }
        }
    }

    @Override
    public final void onClose() {
        activity.hideBottomPanels();
    }
}
