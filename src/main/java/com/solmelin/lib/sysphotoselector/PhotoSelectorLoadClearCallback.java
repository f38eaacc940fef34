/*
 * Load listener for the single photo selector that stores the result in the activity, calls
 * PhotoServiceHelper.release() and then updateViews; apart from the release it does the same as
 * PhotoSelectorLoadCallback.
 */
package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.ItemsLoadListener;
import com.solmelin.lib.service.PhotoLoadResult;
import com.solmelin.lib.service.PhotoServiceHelper;

final class PhotoSelectorLoadClearCallback implements ItemsLoadListener {
    final LHHCommonSinglePhotoSelectorActivity activity;

    PhotoSelectorLoadClearCallback(LHHCommonSinglePhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemsLoaded(PhotoLoadResult photoLoadResult) {
        activity.onPhotosLoaded(photoLoadResult);
        PhotoServiceHelper.release();
        activity.updateViews();
    }
}
