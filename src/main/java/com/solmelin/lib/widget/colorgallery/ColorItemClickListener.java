/*
 * Click handler for one colour item in LHHColorGalleryView; a tap selects the index it was built
 * with, which also reports that colour.
 */
package com.solmelin.lib.widget.colorgallery;

import android.view.View;

final class ColorItemClickListener implements View.OnClickListener {

    final LHHColorGalleryView owner;
    final int index;

    ColorItemClickListener(LHHColorGalleryView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        owner.setSelectedIndex(index);
    }
}
