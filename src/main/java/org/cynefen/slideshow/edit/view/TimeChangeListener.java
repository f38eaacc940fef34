/*
 * Reports whether the time setting is enabled and its value in seconds.
 */
package org.cynefen.slideshow.edit.view;

public interface TimeChangeListener {

    void onTimeChanged(boolean enable, float seconds);
}
