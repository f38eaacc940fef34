package com.solmelin.slideshow.gif.library;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ef;

/**
 * Keeps the title strip in step with the grid on every scroll, using groupStartPosition.
 */
final class GroupScrollListener extends ef {
    final GifLibraryFragment fragment;

    GroupScrollListener(GifLibraryFragment frag) {
        fragment = frag;
    }

    @Override
    public final void a(RecyclerView recyclerView, int dx, int dx1) {
        super.a(recyclerView, dx, dx1);

        super.a(recyclerView, dx, dx1);
        int currentFirstItem = fragment.layoutManager.l();
        int currentLastItem = fragment.layoutManager.n();
        int currentGroup = fragment.groupStartPosition(currentFirstItem);
        fragment.titleRecycler.b(currentGroup);
    }
}
