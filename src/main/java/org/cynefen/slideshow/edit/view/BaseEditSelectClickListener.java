/*
 * Click handler that hides the image touch view, then settles the base edit view's selected image:
 * the image source's current selection or, failing that, the last image picked in the image list.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

import java.util.List;

import org.cynefen.slideshow.utils.VideoImageRes;

final class BaseEditSelectClickListener implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditSelectClickListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onClick(View view) {
        if (baseEditView.imageTouchView != null) {
            baseEditView.imageTouchView.setVisibility(View.INVISIBLE);
            baseEditView.imageTouchView.requestLayout();
        }
        if (baseEditView.imageSource != null) {
            baseEditView.selectedImage = baseEditView.imageSource.getSelectedImage();
            VideoImageRes selectPeekImage = null;
            // peek at the last image selected in the list
            if (baseEditView.imageListView != null) {
                List<VideoImageRes> videoImages = baseEditView.imageListView.getImages();
                if (videoImages != null && videoImages.size() > 0) {
                    selectPeekImage = videoImages.get(videoImages.size() - 1);
                }
            }
            if (baseEditView.selectedImage != null) {

                // Compared by reference: with picks [A, B] and selection A the peek is B, so the
                // list scrolls to A's index in images; with selection B there is no scroll.
                if (selectPeekImage != null &&
                        baseEditView.selectedImage != selectPeekImage) {
                    // scroll the image list to the current image
                    int position = baseEditView.images.indexOf(baseEditView.selectedImage);
                    baseEditView.imageListView.scrollToItem(position);
                }
            } else { //baseEditView.selectedImage == null
                // With no source selection the last pick is used, staying null when nothing is
                // picked.
                baseEditView.selectedImage = selectPeekImage;
            }
        }
    }
}
