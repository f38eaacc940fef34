/*
 * Receives the clip whose thumbnail was tapped in ClipAdapter.
 */
package com.lanlario.solmelin.gallery;

import com.lanlario.solmelin.model.MediaItem;

public interface ClipSelectedListener {
    void onClipSelected(MediaItem mediaItem);
}
