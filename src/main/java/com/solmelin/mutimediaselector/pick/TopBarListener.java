/*
 * Callbacks from the top bar for the image tab, the video tab and back.
 */
package com.solmelin.mutimediaselector.pick;

public interface TopBarListener {
    void onImageTabSelected();

    void onVideoTabSelected();

    void onBackPressed();
}
