/*
 * Forwards a tap on the gif entry to EffectMenuAdapter's listener, which setListener stores as
 * non-null before creating this object.
 */
package com.lanlario.solmelin.gallery;

import android.view.View;

final class EffectGifClickListener implements View.OnClickListener {
    final EffectMenuAdapter owner;

    EffectGifClickListener(EffectMenuAdapter effectMenuAdapter) {
        this.owner = effectMenuAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.listener.onGifClick(view);
    }
}
