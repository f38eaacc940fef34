/*
 * Toggles the config panel: a container with a positive layout height is collapsed, and a height
 * of zero or less is expanded. A null container makes the click do nothing.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;

final class ToggleBarClickListener
        implements View.OnClickListener {
    final TransEditView view;

    ToggleBarClickListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void onClick(View v) {
        if (view.configContainer != null) {
            if (view.configContainer.getLayoutParams().height > 0) {
                TransEditView.collapseConfig(view);
            } else {
                TransEditView.expandConfig(view);
            }
        }
    }
}
