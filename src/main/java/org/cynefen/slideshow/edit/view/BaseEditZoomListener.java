/*
 * Matrix-change listener for the zoomable image that passes every change straight to
 * saveImageTransform, so the stored transform follows each matrix change.
 */
package org.cynefen.slideshow.edit.view;

final class BaseEditZoomListener implements com.solmelin.lib.imagezoom.OnMatrixChangedListener {

    final BaseEditView baseEditView;

    BaseEditZoomListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    /**
     * Each onMatrixChanged() call refreshes the base edit view.
     */
    @Override public final void onMatrixChanged() {
        BaseEditView.saveImageTransform(baseEditView);
    }

}
