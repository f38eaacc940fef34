/*
 * On every scroll event, moves the title strip to the group that holds the list's first visible
 * item.
 */
package com.solmelin.slideshow.gif.library;

import android.support.v7.widget.RecyclerView;

final class GroupScrollListener extends RecyclerView.OnScrollListener {
    final GifLibraryFragment fragment;

    GroupScrollListener(GifLibraryFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        super.onScrolled(recyclerView, dx, dy);
        int currentFirstItem = fragment.layoutManager.findFirstVisibleItemPosition();
        int currentLastItem = fragment.layoutManager.findLastVisibleItemPosition();
        // For example, group sizes [3, 10] with item 5 first on screen give group 1, so title 1 is
        // scrolled into view.
        int currentGroup = fragment.groupStartPosition(currentFirstItem);
        fragment.titleRecycler.scrollToPosition(currentGroup);
    }
}
