package com.solmelin.instatextview.online;

/**
 * Told that the label editor was closed.
 */
public interface DismissCallback {

    void onDismissed();
}
