package com.lanlario.solmelin.ui;

/**
 * Told the range picked in the trim bar: while a handle moves (finished false) and on confirm
 * (finished true).
 */
public interface RangeCallback {
    void onRangeChanged(int startTime, int endTime, boolean finished);

    void onRangeCancelled();
}
