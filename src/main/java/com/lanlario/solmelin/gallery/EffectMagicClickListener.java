/*
 * Forwards a tap on the magic entry to EffectMenuAdapter's listener, which setListener stores as
 * non-null before creating this object.
 */
package com.lanlario.solmelin.gallery;

import android.view.View;

final class EffectMagicClickListener implements View.OnClickListener {
    final EffectMenuAdapter owner;

    EffectMagicClickListener(EffectMenuAdapter effectMenuAdapter) {
        this.owner = effectMenuAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.listener.onMagicClick(view);
    }
}
