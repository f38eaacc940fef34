/*
 * Touch handler for the time editor that always returns false, leaving every touch unconsumed so
 * it passes on to the editor's own handling.
 */
package org.cynefen.slideshow.edit.view;

import android.view.MotionEvent;
import android.view.View;

final class TimeEditNoopTouchListener implements View.OnTouchListener {

    final BaseEditTimeToggleClickListener outer;

    TimeEditNoopTouchListener(BaseEditTimeToggleClickListener baseEditTimeToggleClickListener) {
        this.outer = baseEditTimeToggleClickListener;
    }

    @Override public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
