/*
 * Load listener for the single photo selector: it passes the load result to the activity and then
 * calls updateViews, so the redraw works from the newly loaded photos.
 */
package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.ItemsLoadListener;
import com.solmelin.lib.service.PhotoLoadResult;

final class SingleSelectorLoadCallback implements ItemsLoadListener {
    final LHHCommonSinglePhotoSelectorActivity activity;

    SingleSelectorLoadCallback(LHHCommonSinglePhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemsLoaded(PhotoLoadResult photoLoadResult) {
        this.activity.onPhotosLoaded(photoLoadResult);
        this.activity.updateViews();
    }
}
