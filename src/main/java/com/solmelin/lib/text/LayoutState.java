package com.solmelin.lib.text;

/**
 * The steps a text view goes through before its text shows.
 */
public final class LayoutState {

    public static final int BEFORE_LAYOUT = 1;
    public static final int ON_MEASURE = 2;
    public static final int ON_LAYOUT = 3;
    public static final int ON_DRAW = 4;

    private LayoutState() {
    }

    public static int[] values() {
        return new int[] {BEFORE_LAYOUT, ON_MEASURE, ON_LAYOUT, ON_DRAW};
    }
}
