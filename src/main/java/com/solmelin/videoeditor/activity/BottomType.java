package com.solmelin.videoeditor.activity;

/**
 * The editor's bottom panels, as passed to showBottomPanel. Screens that open the editor pass the
 * panel to show as the "bottom_type" extra, one less than the constant: FILE (= GIF) with a GIF
 * file, GROUP with a sticker group, THEME with a theme.
 */
public final class BottomType {
    /** A GIF file to put on the video (fileType, filePath): the GIF panel, so the same value as GIF. */
    public static final int FILE = 4;
    public static final int GROUP = 2;
    public static final int THEME = 3;
    public static final int GIF = 4;
    public static final int TEXT = 5;
    public static final int STICKER = 6;
    public static final int EFFECT = 7;
    public static final int EFFECT_LIST = 8;
    public static final int EFFECT_SELECT = 9;
    public static final int FIT_BG = 10;
    public static final int BACKGROUND = 11;
    public static final int COLOR_BACKGROUND = 12;
    public static final int CUT = 13;
    public static final int TIME = 14;
    public static final int MUSIC = 15;
    public static final int VIEW_SELECT = 16;

    private BottomType() {
    }
}
