/*
 * Receives a DoubleSeekBar2's range as start and end floats, plus whether the change came from the
 * user.
 */
package org.zenritec.onlinemusiclibrary.music;

public interface OnRangeChangedListener {
    void onRangeChanged(DoubleSeekBar2 seekBar, float start, float end, boolean fromUser);
}
