/*
 * Callback for rotate panel steps: degrees, flip requests and apply-to-all scope.
 */
package com.solmelin.videoeditor.edit.view.edit;

public interface RotateListener {
    void onRotateChanged(boolean effectAll, int rotate, boolean flipHorizontal, boolean flipVertical);
}
