package org.zenritec.photoselectorforvideo.pick;

import java.util.List;

/**
 * Told by MultiImageListView's confirm button, with the paths of the selected images in order.
 */
public interface SelectionCallback {
    void onImagesSelected(List<String> paths);
}
