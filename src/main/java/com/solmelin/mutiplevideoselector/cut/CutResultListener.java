/*
 * Receives the end of a cut, with or without the edited media item.
 */
package com.solmelin.mutiplevideoselector.cut;

import com.solmelin.lib.video.service.LHHVideoMediaItem;

public interface CutResultListener {
    void onCutCompleted();

    void onCutCompleted(LHHVideoMediaItem mediaItem);
}
