/*
 * Receives the seek position as a float whenever a seek is reported.
 */
package org.cynefen.slideshow.edit.view;

public interface SeekListener {

    void onSeek(float progress);
}
