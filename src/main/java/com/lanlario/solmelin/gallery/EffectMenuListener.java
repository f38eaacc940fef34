/*
 * Receives taps on EffectMenuAdapter's nine entries, one method per entry, each given the tapped
 * item view.
 */
package com.lanlario.solmelin.gallery;

import android.view.View;

public interface EffectMenuListener {
    void onBorderClick(View view);

    void onEditClick(View view);

    void onEffectClick(View view);

    void onFilterClick(View view);

    void onGifClick(View view);

    void onMagicClick(View view);

    void onMusicClick(View view);

    void onStickerClick(View view);

    void onTextClick(View view);
}
