/*
 * Checked-change handler that ignores which button changed and its checked state, and calls
 * applyEditSettings on the base edit view on every change.
 */
package org.cynefen.slideshow.edit.view;

import android.widget.CompoundButton;

final class BaseEditCheckedListenerB implements CompoundButton.OnCheckedChangeListener {

    final BaseEditView baseEditView;

    BaseEditCheckedListenerB(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        baseEditView.applyEditSettings();
    }
}
