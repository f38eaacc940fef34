package com.solmelin.lib.color;

/**
 * The colours the colour pickers and colour galleries offer, in the order they show them: white
 * to black, then the hues from red round to brown.
 */
public final class ColorPalette {

    private static final int[] COLORS = {
            0xFFFFFFFF, 0xFFE0E0E0, 0xFF9E9E9E, 0xFF616161, 0xFF000000,
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5,
            0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800,
            0xFFFF5722, 0xFF795548
    };

    public static final int colorCount = COLORS.length;

    public static int getColor(int index) {
        return COLORS[index];
    }

    /**
     * The position of color in the palette, or -1 when the palette doesn't hold it.
     */
    public static int indexOf(int color) {
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                return i;
            }
        }
        return -1;
    }
}
