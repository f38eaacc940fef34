/*
 * Load listener for the multi photo selector: it hands the load result to the activity first and
 * then refreshes the selection display, so the display is built after the photos are in place.
 */
package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.ItemsLoadListener;
import com.solmelin.lib.service.PhotoLoadResult;

final class MultiSelectorLoadCallback implements ItemsLoadListener {
    final LHHMultiPhotoSelectorActivity activity;

    MultiSelectorLoadCallback(LHHMultiPhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemsLoaded(PhotoLoadResult photoLoadResult) {
        this.activity.onPhotosLoaded(photoLoadResult);
        this.activity.onSelectionChanged();
    }
}
