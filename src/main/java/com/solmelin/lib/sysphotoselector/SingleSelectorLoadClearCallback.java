/*
 * Load listener for the single photo selector that passes the result to the activity, then calls
 * PhotoServiceHelper.release() between storing the photos and redrawing the views with
 * updateViews.
 */
package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.ItemsLoadListener;
import com.solmelin.lib.service.PhotoLoadResult;
import com.solmelin.lib.service.PhotoServiceHelper;

final class SingleSelectorLoadClearCallback implements ItemsLoadListener {
    final LHHCommonSinglePhotoSelectorActivity activity;

    SingleSelectorLoadClearCallback(LHHCommonSinglePhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemsLoaded(PhotoLoadResult photoLoadResult) {
        this.activity.onPhotosLoaded(photoLoadResult);
        PhotoServiceHelper.release();
        this.activity.updateViews();
    }
}
