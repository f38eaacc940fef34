/*
 * Callback for a drag gesture: start, each move's X and Y, then end.
 */
package org.cynefen.slideshow.edit.view;

public interface DragGridCallback {

    void onDragStart();
    void onDragMove(int moveX, int moveY);
    void onDragEnd();
}
