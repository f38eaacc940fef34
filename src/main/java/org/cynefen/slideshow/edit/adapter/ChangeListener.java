package org.cynefen.slideshow.edit.adapter;

/**
 * ChangeListener
 */
public interface ChangeListener {
    /**
     * Called after an item's delete button was clicked.
     */
    void onItemDeleted();
}
