package com.solmelin.lib.text;

/**
 * The outline round a TextDrawer's letters. FIRST: in the text colour's opposite (black or
 * white); SECOND: in the shadow colour; THIRD: an outline only, the letters hollow. NONE: no
 * outline.
 */
public enum StrokeType {
    FIRST,
    SECOND,
    THIRD,
    NONE;
}
