/*
 * Load listener for the single photo selector: it hands the load result to the activity and then
 * calls updateViews, so the views are redrawn only after the new photos are stored.
 */
package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.ItemsLoadListener;
import com.solmelin.lib.service.PhotoLoadResult;

final class PhotoSelectorLoadCallback implements ItemsLoadListener {
    final LHHCommonSinglePhotoSelectorActivity activity;

    PhotoSelectorLoadCallback(LHHCommonSinglePhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemsLoaded(PhotoLoadResult photoLoadResult) {
        activity.onPhotosLoaded(photoLoadResult);
        activity.updateViews();
    }
}
