/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package org.cynefen.slideshow.view;

public interface SlideMarker {
}
