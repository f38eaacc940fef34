/*
 * Close-button handler for the time editor: it clears the base edit view's animating flag and
 * detaches the editor from the base_edit_view frame if it is a child, reaching the view through
 * the toggle listener that created it.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;
import android.widget.FrameLayout;

import org.cynefen.musicvideo.slideshowtemp.R;

final class TimeEditCloseClickListener implements View.OnClickListener {

    final BaseEditTimeToggleClickListener outer;

    TimeEditCloseClickListener(BaseEditTimeToggleClickListener baseEditTimeToggleClickListener) {
        this.outer = baseEditTimeToggleClickListener;
    }

    @Override public final void onClick(View view) {
        if (outer.baseEditView.timeEditView != null) {
            // Clearing animating means the next toggle click takes its show branch.
            outer.baseEditView.animating = false;
            if (((FrameLayout) outer.baseEditView.findViewById(R.id.base_edit_view))
                    .indexOfChild(outer.baseEditView.timeEditView) >= 0) {
                ((FrameLayout) outer.baseEditView.findViewById(R.id.base_edit_view))
                        .removeView(outer.baseEditView.timeEditView);
            }
        }
    }

}
