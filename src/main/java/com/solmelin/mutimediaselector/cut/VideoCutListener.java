package com.solmelin.mutimediaselector.cut;

import com.solmelin.lib.video.service.LHHVideoMediaItem;

/**
 * Told when the cut view is done: onVideoCutUpdate with the video and the range kept, or
 * onVideoCutDone when it was cancelled.
 */
public interface VideoCutListener {
    void onVideoCutUpdate(LHHVideoMediaItem videoItem);

    void onVideoCutDone();
}
