/*
 * Integer codes for the items of the editor's menu bar, passed to
 * EditMenuCallback.onMenuItemSelected; the codes run from 0 to 11 with no gaps.
 */
package com.solmelin.videoeditor.edit.view;

/**
 * The items of the editor's menu bar, as EditMenuCallback reports them.
 */
public final class EditMenuItems {
    public static final int EDIT = 0;
    public static final int TEXT = 1;
    public static final int FILTER = 2;
    public static final int STICKER = 3;
    public static final int EFFECT = 4;
    /**
     * Codes 5 to 7 sit between EFFECT and TRANSFER, so the codes after them keep their numbers.
     */
    public static final int NO_ACTION_FIRST = 5;
    public static final int NO_ACTION_SECOND = 6;
    public static final int NO_ACTION_THIRD = 7;
    public static final int TRANSFER = 8;
    public static final int FIT_BG = 9;
    public static final int ADD_RES = 10;
    public static final int BACK = 11;

    /**
     * The class holds only constants and is never instantiated.
     */
    private EditMenuItems() {
    }
}
