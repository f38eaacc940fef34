/*
 * A single no-argument callback that a list row invokes when its download control is clicked.
 */
package com.solmelin.libmusic.resource;

public interface DownloadClickListener {
    void onDownloadClick();
}
