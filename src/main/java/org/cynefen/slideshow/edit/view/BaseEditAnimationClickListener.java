/*
 * Click handler that brings the base edit view's edit tool bar back on screen, but only when the
 * bar exists and is currently INVISIBLE; otherwise the click does nothing.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

final class BaseEditAnimationClickListener implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditAnimationClickListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onClick(View view) {
        if (baseEditView.editToolBar != null && baseEditView.editToolBar.getVisibility() == View.INVISIBLE) {
            BaseEditView.showEditToolBar(baseEditView);
        }
    }
}
