package com.solmelin.mutiplevideoselector.pick;

import com.solmelin.lib.video.service.LHHVideoMediaItem;

/**
 * Told when a video of the ImageGridAdapter grid is tapped.
 */
public interface PinnedImageListener {
    void onPinnedImageClick(LHHVideoMediaItem item);
}
