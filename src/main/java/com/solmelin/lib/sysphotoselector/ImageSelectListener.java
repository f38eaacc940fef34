package com.solmelin.lib.sysphotoselector;

import com.solmelin.lib.service.LHHImageMediaItem;

/**
 * Told when a picture is tapped in a SelectionHolder grid, and when the chosen pictures change.
 */
public interface ImageSelectListener {
    void onImageChosen(LHHImageMediaItem bmImageItem);

    void onSelectionChanged();
}
