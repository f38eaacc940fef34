package org.cynefen.slideshow.edit.view;

final class BaseEditZoomListener implements it.sephiroth.android.library.imagezoom.b_2 {

    final BaseEditView baseEditView;

    BaseEditZoomListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    /**
     * Each a() call refreshes the base edit view.
     */
    @Override public final void a() {
        baseEditView.refreshEditView();
    }

}
