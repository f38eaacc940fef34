/*
 * Called by the queued clip tasks when they finish, whether or not the list changed.
 */
package com.solmelin.videoeditor.clips;

public interface DoneCallback {
    public abstract void onDone();
}
