package org.cynefen.slideshow.edit.adapter;

/**
 * SelectionListener
 */
public interface SelectionListener {
}
