/*
 * Checked-change handler that ignores the button and its new checked state and just calls
 * applyEditSettings, so any toggle of the watched button triggers the same re-apply.
 */
package org.cynefen.slideshow.edit.view;

import android.widget.CompoundButton;

final class BaseEditCheckedListenerA implements CompoundButton.OnCheckedChangeListener {

    final BaseEditView baseEditView;

    BaseEditCheckedListenerA(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        baseEditView.applyEditSettings();
    }
}
