/*
 * Forwards a tap on the text entry to StyleMenuAdapter's listener, which setListener stores as
 * non-null before creating this.
 */
package com.lanlario.solmelin.gallery;

import android.view.View;

final class StyleTextClickListener implements View.OnClickListener {
    final StyleMenuAdapter owner;

    StyleTextClickListener(StyleMenuAdapter styleMenuAdapter) {
        this.owner = styleMenuAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.listener.onTextClick(view);
    }
}
