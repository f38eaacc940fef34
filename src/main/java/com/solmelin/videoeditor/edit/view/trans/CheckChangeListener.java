/*
 * On any checked-state change it asks the callback to refresh, when one is set, and then reapplies
 * the view's transform. The isChecked value is not read.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.widget.CompoundButton;

final class CheckChangeListener implements
        CompoundButton.OnCheckedChangeListener {
    final TransEditView view;

    CheckChangeListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (view.callback != null) {
            view.callback.onRefresh();
        }
        view.applyTransform();
    }
}
