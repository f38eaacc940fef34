package com.solmelin.lib.sysvideoselector;

import com.solmelin.lib.video.service.VideoLoadListener;
import com.solmelin.lib.video.service.VideoLoadResult;

final class MultiSelectionListener implements VideoLoadListener {

    final LHHMultiVideoSelectorActivity activity;

    MultiSelectionListener(LHHMultiVideoSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The load result is applied before onSelectionChanged, so the refresh sees the new data. Unlike
     * the reset variant, the service connector is left untouched.
     */
    @Override
    public final void onLoaded(VideoLoadResult loadResult) {
        LHHMultiVideoSelectorActivity.applyLoadResult(this.activity, loadResult);
        this.activity.onSelectionChanged();
    }

}
