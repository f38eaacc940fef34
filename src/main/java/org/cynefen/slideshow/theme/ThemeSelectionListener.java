/*
 * Marker type with no methods; taps select themes only while ThemeListView holds a non-null one.
 */
package org.cynefen.slideshow.theme;

public interface ThemeSelectionListener {
}
