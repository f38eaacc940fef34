/*
 * Touch handler that always returns false, so it never consumes a touch and the event goes on to
 * the view's own handling.
 */
package org.cynefen.slideshow.edit.view;

import android.view.MotionEvent;
import android.view.View;

final class BaseEditNoopTouchListener implements View.OnTouchListener {

    final BaseEditView baseEditView;

    BaseEditNoopTouchListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
