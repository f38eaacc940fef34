/*
 * Receives RangeSeekBar's startValue and endValue after each handle move.
 */
package com.lanlario.solmelin.ui;

public interface RangeChangeListener {
    void onRangeChanged(int startTime, int endTime);
}
