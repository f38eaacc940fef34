/*
 * Click handler for the music_cut_container inside an item's content; it only logs and does not
 * use the item it holds.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.util.Log;
import android.view.View;

final class ContentClickListener implements View.OnClickListener {

    final ExpandableLayoutItem item;

    ContentClickListener(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Log.i("Tag", "contentView control view clicked !!!");
    }
}
