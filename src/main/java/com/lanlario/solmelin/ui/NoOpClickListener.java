/*
 * A click handler whose body is empty, so a click on its view has no effect here.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final BaseBottomView owner;

    NoOpClickListener(BaseBottomView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
    }
}
