package com.solmelin.lib.text;

/**
 * How a TextDrawer paints its text. The styles are plain numbers, so callers compare and index
 * with them; values() lists them all.
 * SHADOW: the fill with a drop shadow (in the shadow mode and colour, FIRST mode when none is set).
 * FIRST: the plain fill. SEVENTH: the fill on a rounded box in the shadow colour.
 * SECOND to SIXTH are named but nothing sets them; they paint as FIRST.
 */
public final class TextStyle {

    public static final int SHADOW = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;
    public static final int FIFTH = 5;
    public static final int SIXTH = 6;
    public static final int SEVENTH = 7;

    private TextStyle() {
    }

    public static int[] values() {
        return new int[] {SHADOW, FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH};
    }
}
