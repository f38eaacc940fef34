package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.LHHImageMediaItem;

/**
 * Told when a picture is tapped in a SelectionHolder grid.
 */
public interface ImageSelectListener {
    void onImageChosen(LHHImageMediaItem bmImageItem);
}
