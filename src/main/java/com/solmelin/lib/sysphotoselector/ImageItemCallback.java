package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.LHHImageMediaItem;

/**
 * Told when a picture is picked on a page of PhotoPagerAdapter, and when the pick is undone.
 */
public interface ImageItemCallback {
    void onImageChosen(LHHImageMediaItem item);

    void onReset();
}
