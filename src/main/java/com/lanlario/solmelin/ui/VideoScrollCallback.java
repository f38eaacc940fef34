/*
 * Receives drag start, scroll deltas and timeline positions from VideoRecyclerScrollListener2.
 */
package com.lanlario.solmelin.ui;

public interface VideoScrollCallback {
    void onDragging();

    void onPageSelected(int position);

    void onScrolled(int dx);
}
