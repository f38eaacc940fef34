/*
 * Receives drag start, scroll position and idle events from VideoRecyclerScrollListener.
 */
package com.lanlario.solmelin.ui;

public interface VideoPageListener {
    void onDragging();

    void onPageSelected(int position);

    void onIdle();
}
