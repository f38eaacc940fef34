package org.cynefen.slideshow.edit.view;

import android.view.View;

final class BaseEditHideClickListener implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditHideClickListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    /**
     * Each tap slides the base edit view's edit tool bar out.
     */
    @Override public final void onClick(View view) {
        BaseEditView.hideEditToolBar(baseEditView);
    }
}
