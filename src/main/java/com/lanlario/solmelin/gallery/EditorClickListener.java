/*
 * Callbacks for seven editor actions, each given the View that was clicked.
 */
package com.lanlario.solmelin.gallery;

import android.view.View;

public interface EditorClickListener {
    void onEffectClick(View view);

    void onFilterClick(View view);

    void onGifClick(View view);

    void onMusicClick(View view);

    void onBorderClick(View view);

    void onTextClick(View view);

    void onEditClick(View view);
}
