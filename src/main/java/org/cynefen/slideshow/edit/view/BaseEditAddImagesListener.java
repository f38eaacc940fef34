/*
 * Handles a click on the base edit view by detaching the time editor from the base_edit_view frame
 * if it is attached, copying the images picked in the image list into the view's images, and
 * clearing the animating flag.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.utils.VideoImageRes;

final class BaseEditAddImagesListener implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditAddImagesListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onClick(View view) {
        if (baseEditView.timeEditView != null
                && ((FrameLayout) baseEditView.findViewById(R.id.base_edit_view))
                .indexOfChild(baseEditView.timeEditView) >= 0) {
            ((FrameLayout) baseEditView.findViewById(R.id.base_edit_view))
                    .removeView(baseEditView.timeEditView);
        }
        if (baseEditView.images != null && baseEditView.imageListView != null) {
            List<VideoImageRes> videoImages = baseEditView.imageListView.getImages();
            if (videoImages != null && videoImages.size() > 0) {
                // A single pick is copied in at its own index, so the copy lands just before the
                // original: an original at index 2 leaves the copy at 2 and the original at 3.
                if (videoImages.size() == 1) {
                    VideoImageRes video = videoImages.get(0);
                    int index = baseEditView.images.indexOf(video);
                    VideoImageRes newVideo = video.copy();
                    baseEditView.images.add(index, newVideo);
                } else {
                    // Two or more picks are each copied and appended to the end in pick order,
                    // skipping nulls.
                    for (VideoImageRes video: videoImages) {
                        if (video != null) {
                            VideoImageRes newVideo = video.copy();
                            baseEditView.images.add(newVideo);
                        }
                    }
                }
            }
        }
        baseEditView.animating = false;
    }
}
