package org.cynefen.slideshow.edit.view;

/**
 * The nine tools of the main edit bar, in the order the bar shows them.
 */
public final class EditBarItem {
    public static final int EDIT = 0;
    public static final int TEXT = 1;
    public static final int FILTER = 2;
    public static final int STICKER = 3;
    public static final int MOVIE_STICKER = 4;
    public static final int MUSIC = 5;
    public static final int RECORD = 6;
    public static final int TRANS = 7;
    public static final int SPECIAL_EFFECT = 8;

    private EditBarItem() {
    }
}
