/*
 * Receives TopBar's back-arrow taps once it is set as the bar's listener.
 */
package org.zenritec.photoselectorforvideo.pick;

public interface OnBackPressedListener {
    void onBackPressed();
}
