package org.cynefen.slideshow.edit.view;

import android.view.View;

final class BaseEditHideClickListener implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditHideClickListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    /**
     * Each tap delegates to toggleEditBar on the base edit view.
     */
    @Override public final void onClick(View view) {
        baseEditView.toggleEditBar();
    }
}
