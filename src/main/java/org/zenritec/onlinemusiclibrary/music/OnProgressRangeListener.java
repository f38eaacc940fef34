/*
 * Receives a start and end value whenever a range changes, with a flag saying whether the user
 * caused the change.
 */
package org.zenritec.onlinemusiclibrary.music;

public interface OnProgressRangeListener {
    void onProgressRangeChanged(int start, int end, boolean fromUser);
}
