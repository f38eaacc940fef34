/*
 * Supplies the currently selected image and a snapshot bitmap.
 */
package org.cynefen.slideshow.edit.view;

import android.graphics.Bitmap;

import org.cynefen.slideshow.utils.VideoImageRes;

public interface ImageListCallback {

    VideoImageRes getSelectedImage();
    Bitmap getSnapshot();
}
