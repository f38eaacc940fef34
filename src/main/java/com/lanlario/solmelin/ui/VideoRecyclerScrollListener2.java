/*
 * Turns VideoRecyclerView2 scroll events into VideoScrollCallback calls. Every scroll step
 * forwards its dx through onScrolled. While the user-driven scrolling flag is set, each step also
 * reports a position from the ResourceListAdapter's timeline through onPageSelected. Starting a
 * drag sets the flag and calls onDragging, and going idle clears it.
 */
package com.lanlario.solmelin.ui;

import android.support.v7.widget.RecyclerView;

import com.lanlario.solmelin.gallery.ResourceListAdapter;
import com.lanlario.solmelin.util.ItemPositionHelper;

public final class VideoRecyclerScrollListener2 extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        VideoRecyclerView2 videoRecyclerView = (VideoRecyclerView2) recyclerView;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // Only the flag is cleared on idle; VideoScrollCallback has no idle method and no
                // callback is made.
                videoRecyclerView.setScrolling(false);
                if(videoRecyclerView.getListener() != null) {
                    videoRecyclerView.getListener();
                }
                break;
            }
            // SETTLING is not handled, so after a fling the flag stays set and positions keep
            // being reported until idle.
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
        VideoRecyclerView2 videoRecyclerView = (VideoRecyclerView2) recyclerView;
        // dx is forwarded on every scroll step, whether or not the flag is set, including
        // programmatic scrolls.
        if (videoRecyclerView.getListener() != null) {
            videoRecyclerView.getListener().onScrolled(dx);
        }

        if (videoRecyclerView.isScrolling() && videoRecyclerView.getListener() != null) {
            VideoScrollCallback callback = videoRecyclerView.getListener();
            // The position stays 0 when there is no adapter, the adapter is not a
            // ResourceListAdapter, or its timeline is null.
            int scrollValue = 0;
            if(videoRecyclerView.getAdapter() != null) {
                if(videoRecyclerView.getAdapter() instanceof ResourceListAdapter) {
                    ItemPositionHelper helper = ((ResourceListAdapter)
                            videoRecyclerView.getAdapter()).getTimeline();
                    if(helper != null) {
                        // The view's scrollOffset is mapped through the timeline and truncated to
                        // int. For example, 1234.9 becomes 1234.
                        scrollValue = (int) helper.getPositionAt(videoRecyclerView.scrollOffset);
                    }
                }
            }

            recyclerView.getScrollState();
            callback.onPageSelected(scrollValue);
        }
    }
}
