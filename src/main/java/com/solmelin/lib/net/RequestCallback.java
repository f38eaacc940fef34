package com.solmelin.lib.net;

/**
 * Told when a request starts and the body it got back (empty when it failed).
 */
public interface RequestCallback {
    void onStart();

    void onResponse(String response);
}
