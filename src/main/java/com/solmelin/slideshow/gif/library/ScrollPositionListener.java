/*
 * Scrolls the sticker list to the first item of a tapped category title.
 */
package com.solmelin.slideshow.gif.library;

import com.solmelin.slideshow.gif.picker.OnTitleSelectedListener;

import java.util.ArrayList;

final class ScrollPositionListener implements OnTitleSelectedListener {
    final GifLibraryFragment fragment;

    ScrollPositionListener(GifLibraryFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onTitleSelected(int position) {
        // The offset is the total item count of the groups before position; for example, sizes [3,
        // 10, 4] and position 2 give 13. An out-of-range position leaves 0, which scrolls to the
        // start.
        int offset = 0;
        if (position < fragment.groups.size()) {
            for (int i = 0; i < position; i++) {
                Object data = fragment.groups.get(i).getData();
                if (data instanceof ArrayList) {
                    offset += ((ArrayList) data).size();
                }
            }
        }
        fragment.gifRecycler.scrollToPosition(offset);
    }
}
