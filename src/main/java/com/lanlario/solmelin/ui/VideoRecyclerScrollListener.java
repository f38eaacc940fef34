/*
 * Turns VideoRecyclerView scroll events into VideoPageListener calls. Starting a drag sets the
 * view's scrolling flag and calls onDragging. While that flag is set, each scroll step reports
 * getElapsedDuration as onPageSelected. Reaching idle clears the flag and calls onIdle.
 */
package com.lanlario.solmelin.ui;

import android.support.v7.widget.RecyclerView;

public final class VideoRecyclerScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // This listener only works when attached to a VideoRecyclerView; any other RecyclerView
        // fails the cast.
        VideoRecyclerView videoRecyclerView = (VideoRecyclerView) recyclerView;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // The flag is cleared before onIdle, so the listener already sees the view as not
                // scrolling.
                videoRecyclerView.setScrolling(false);
                if (videoRecyclerView.getListener() != null) {
                    videoRecyclerView.getListener().onIdle();
                }
                break;
            }
            // SETTLING is not handled, so after a fling the flag stays true and position reports
            // continue until the list goes idle.
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                videoRecyclerView.setScrolling(true);
                if (videoRecyclerView.getListener() != null) {
                    videoRecyclerView.getListener().onDragging();
                }
                break;
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        VideoRecyclerView videoRecyclerView = (VideoRecyclerView) recyclerView;
        // A scroll that starts without a drag, such as a programmatic one, never sets the flag and
        // so reports no positions.
        if (videoRecyclerView.isScrolling() && videoRecyclerView.getListener() != null) {
            VideoPageListener listener = videoRecyclerView.getListener();
            // The value passed on as the page position is the view's elapsed duration, not an
            // adapter index.
            int position = videoRecyclerView.getElapsedDuration();
            recyclerView.getScrollState();
            listener.onPageSelected(position);
        }
    }
}
