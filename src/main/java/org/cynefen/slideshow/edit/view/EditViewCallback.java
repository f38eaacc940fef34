/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package org.cynefen.slideshow.edit.view;

public interface EditViewCallback {
}
