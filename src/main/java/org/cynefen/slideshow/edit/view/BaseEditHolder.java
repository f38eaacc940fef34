package org.cynefen.slideshow.edit.view;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * A double tap zooms the picture: once the zoom has settled (300 ms) its pan and zoom are stored.
 */
final class BaseEditHolder implements ImageViewTouch.OnImageViewTouchDoubleTapListener {
    final BaseEditView baseEditView;

    BaseEditHolder(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override
    public final void onDoubleTap() {
        baseEditView.handler.postDelayed(new BaseEditViewRunnable(this), 300L);
    }
}
