package org.zenritec.photoselectorforvideo;

import java.util.List;

/**
 * The host's part of the abstract photo selector: it takes a long press on a picture and keeps the
 * confirmed paths.
 */
public class PhotoSelectorHost extends MultiPhotoSelectorActivity {
    List<String> confirmed;

    @Override
    public void onImagesSelected(List<String> paths) {
        confirmed = paths;
    }

    @Override
    public boolean onItemLongClick() {
        return true;
    }
}
