/*
 * Forwards a tap on the edit entry to EffectMenuAdapter's listener, which setListener stores as
 * non-null before creating this object.
 */
package com.lanlario.solmelin.gallery;

import android.view.View;

final class EffectEditClickListener implements View.OnClickListener {
    final EffectMenuAdapter owner;

    EffectEditClickListener(EffectMenuAdapter effectMenuAdapter) {
        this.owner = effectMenuAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.listener.onEditClick(view);
    }
}
