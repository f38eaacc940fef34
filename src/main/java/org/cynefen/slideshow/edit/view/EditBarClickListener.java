/*
 * Click handler for the main edit bar that maps the clicked button's view id to its EditBarItem
 * constant for edit, text, filter, sticker, movieSticker, music, record, trans and specialEffect.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

import org.cynefen.musicvideo.slideshowtemp.R;

final class EditBarClickListener implements View.OnClickListener {

    final MainEditBar editBar;

    EditBarClickListener(MainEditBar editBar) {
        this.editBar = editBar;
    }

    @Override public final void onClick(View view) {
        // Nothing is mapped when the edit bar has no listener or the view is null.
        if (editBar.listener != null && view != null) {
            // Ids outside the nine listed fall through every branch with no effect.
            int id = view.getId();
            // only the item constant is read for each button
            if (id == R.id.edit) {
                int item = EditBarItem.EDIT;
            } else if (id == R.id.text) {
                int item = EditBarItem.TEXT;
            } else if (id == R.id.filter) {
                int item = EditBarItem.FILTER;
            } else if (id == R.id.sticker) {
                int item = EditBarItem.STICKER;
            } else if (id == R.id.movieSticker) {
                int item = EditBarItem.MOVIE_STICKER;
            } else if (id == R.id.music) {
                int item = EditBarItem.MUSIC;
            } else if (id == R.id.record) {
                int item = EditBarItem.RECORD;
            } else if (id == R.id.trans) {
                int item = EditBarItem.TRANS;
            } else if (id == R.id.specialEffect) {
                int item = EditBarItem.SPECIAL_EFFECT;
            }
        }
    }
}
