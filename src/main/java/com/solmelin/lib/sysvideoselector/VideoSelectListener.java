/*
 * Callback through which the grid fragment reports a tapped video; LHHMultiVideoSelectorActivity
 * implements it and is passed to the fragment as its listener.
 */
package com.solmelin.lib.sysvideoselector;

import com.solmelin.lib.video.service.LHHVideoMediaItem;

public interface VideoSelectListener {

    void onVideoSelected(LHHVideoMediaItem item);
}
