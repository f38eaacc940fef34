/*
 * Click listener with an empty body, set on the speed panel to make it clickable so taps end there
 * with no action.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class EmptyTimeEditClickListener implements View.OnClickListener {
    final TimeEditClickListener owner;

    EmptyTimeEditClickListener(TimeEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
