package org.cynefen.slideshow.trans;

/**
 * Told which transition the user picked in the transition strip (TransToolBar).
 */
public interface TransSelectListener {
    void onTransSelected(TransRes res);
}
