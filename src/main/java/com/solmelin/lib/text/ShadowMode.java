package com.solmelin.lib.text;

/**
 * Where a TextDrawer's shadow falls. FIRST: a soft shadow down and right; SECOND: a hard shadow
 * further down and right; THIRD: a glow all round. 0 is no shadow.
 */
public final class ShadowMode {

    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;

    private ShadowMode() {
    }

    public static int[] values() {
        return new int[] {FIRST, SECOND, THIRD};
    }
}
