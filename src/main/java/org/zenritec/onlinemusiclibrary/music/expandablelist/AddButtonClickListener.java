/*
 * Click handler for an item's add button; it only logs a fixed message and does not use the item
 * it holds.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.util.Log;
import android.view.View;

final class AddButtonClickListener implements View.OnClickListener {

    final ExpandableLayoutItem item;

    AddButtonClickListener(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Log.i("Tag", "Header add btn clicked !!!");
    }
}
