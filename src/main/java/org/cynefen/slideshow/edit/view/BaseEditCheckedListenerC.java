/*
 * Checked-change handler that discards its arguments and re-applies the base edit view's settings
 * through applyEditSettings whenever the watched button flips.
 */
package org.cynefen.slideshow.edit.view;

import android.widget.CompoundButton;

final class BaseEditCheckedListenerC implements CompoundButton.OnCheckedChangeListener {

    final BaseEditView baseEditView;

    BaseEditCheckedListenerC(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        baseEditView.applyEditSettings();
    }
}
