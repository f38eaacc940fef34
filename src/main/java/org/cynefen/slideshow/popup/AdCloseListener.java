/*
 * Callback that BackAdView's confirm and positive buttons call after the user closes its back
 * prompt.
 */
package org.cynefen.slideshow.popup;

public interface AdCloseListener {

    void onClosed();
}
