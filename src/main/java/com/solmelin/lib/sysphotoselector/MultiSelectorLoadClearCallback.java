/*
 * Load listener for the multi photo selector that hands the result to the activity, then calls
 * PhotoServiceHelper.release(), and only then refreshes the selection display; the release step is
 * the only difference from MultiSelectorLoadCallback.
 */
package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.ItemsLoadListener;
import com.solmelin.lib.service.PhotoLoadResult;
import com.solmelin.lib.service.PhotoServiceHelper;

final class MultiSelectorLoadClearCallback implements ItemsLoadListener {
    final LHHMultiPhotoSelectorActivity activity;

    MultiSelectorLoadClearCallback(LHHMultiPhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemsLoaded(PhotoLoadResult photoLoadResult) {
        this.activity.onPhotosLoaded(photoLoadResult);
        PhotoServiceHelper.release();
        this.activity.onSelectionChanged();
    }
}
