package org.zenritec.photoselectorforvideo;

/**
 * The host's part of the abstract photo selector: it takes a long press on a picture.
 */
public class PhotoSelectorHost extends MultiPhotoSelectorActivity {
    @Override
    public boolean onItemLongClick() {
        return true;
    }
}
