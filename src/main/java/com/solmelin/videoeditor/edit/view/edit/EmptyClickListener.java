/*
 * Click listener with an empty body, set on the cut panel so the panel takes taps without acting
 * on them.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final CutClickListener owner;

    EmptyClickListener(CutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
