package com.solmelin.lib.sysvideoselector;

import com.solmelin.lib.video.service.VideoLoadListener;
import com.solmelin.lib.video.service.VideoLoadResult;
import com.solmelin.lib.video.service.VideoServiceConnector;

final class MultiSelectionResetListener implements VideoLoadListener {

    final LHHMultiVideoSelectorActivity activity;

    MultiSelectionResetListener(LHHMultiVideoSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoaded(VideoLoadResult loadResult) {
        LHHMultiVideoSelectorActivity.applyLoadResult(this.activity, loadResult);
        // The connector is reset only after applyLoadResult has consumed the result, and before
        // onSelectionChanged runs. Keep this order.
        VideoServiceConnector.reset();
        this.activity.onSelectionChanged();
    }

}
