/*
 * Time-change handler for the time editor that ignores the enable flag and seconds and checks the
 * images picked in the image list instead: it logs and stops when the list is null, takes a
 * snapshot when at least one is picked, and shows a toast when none are.
 */
package org.cynefen.slideshow.edit.view;

import android.util.Log;
import android.widget.Toast;

import java.util.List;

import org.cynefen.slideshow.utils.VideoImageRes;

final class TimeEditSelectListener implements TimeChangeListener {

    final BaseEditTimeToggleClickListener outer;

    TimeEditSelectListener(BaseEditTimeToggleClickListener baseEditTimeToggleClickListener) {
        this.outer = baseEditTimeToggleClickListener;
    }

    @Override public final void onTimeChanged(boolean enable, float seconds) {
        // Nothing happens without both an image source and an image list.
        if (outer.baseEditView.imageSource != null && outer.baseEditView.imageListView != null) {
            List<VideoImageRes> videoImages = outer.baseEditView.imageListView.getImages();
            if (videoImages == null) {
                Log.e("SlideShow", "BaseEditView imgListView.getSelectList is null!!!");
                return;
            }
            if (videoImages.size() != 0) {
                outer.baseEditView.imageListView.getSnapshot();
            } else {
                Toast.makeText(outer.baseEditView.context, "BaseEditView please select on !!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
