/*
 * Integer ids of colour resources, one constant per colour name, for code that looks colours up by
 * id.
 */
package com.solmelin.instafilter;

/**
 * Ids rise in the alphabetical order of the names, e.g. bg_bg_color 2131099691 then
 * bg_bg_sel_color 2131099692. Neighbours are not always one apart, as the step from bg_fresh1
 * 2131099701 to bg_fresh2 2131099704 shows, so one id cannot be computed from another.
 */
public final class R$color {
    public static final int bg_bg_color = 2131099691;
    public static final int bg_bg_sel_color = 2131099692;
    public static final int bg_brown1 = 2131099693;
    public static final int bg_brown2 = 2131099694;
    public static final int bg_brown22 = 2131099695;
    public static final int bg_brown3 = 2131099696;
    public static final int bg_brown4 = 2131099697;
    public static final int bg_brown5 = 2131099698;
    public static final int bg_brown5x = 2131099699;
    public static final int bg_brown6 = 2131099700;
    public static final int bg_fresh1 = 2131099701;
    public static final int bg_fresh2 = 2131099704;
    public static final int bg_fresh3 = 2131099705;
    public static final int bg_fresh4 = 2131099706;
    public static final int bg_fresh5 = 2131099707;
    public static final int bg_fresh6 = 2131099708;
    public static final int bg_fresh7 = 2131099709;
    public static final int bg_fresh8 = 2131099710;
    public static final int bg_purple1 = 2131099713;
    public static final int bg_purple2 = 2131099714;
    public static final int bg_purple3 = 2131099715;
    public static final int bg_purple4 = 2131099716;
    public static final int bg_purple5 = 2131099717;
    public static final int bg_purple6 = 2131099718;
    public static final int black = 2131099719;
    public static final int bottom_bar = 2131099723;
    public static final int color_text = 2131099748;
    /**
     * Each _nopressed constant is followed by its _pressed partner with the next id, as with
     * contact 2131099760 and 2131099761. The same pairing holds for followme, setting and size.
     */
    public static final int contact_nopressed = 2131099760;
    public static final int contact_pressed = 2131099761;
    public static final int crop_title_text = 2131099762;
    public static final int followme_nopressed = 2131099798;
    public static final int followme_pressed = 2131099799;
    public static final int grey = 2131099813;
    public static final int main_bg = 2131099825;
    public static final int main_text = 2131099827;
    public static final int setting_nopressed = 2131099879;
    public static final int setting_pressed = 2131099880;
    public static final int share_bg = 2131099882;
    public static final int size_nopressed = 2131099885;
    public static final int size_pressed = 2131099886;
    public static final int top_bar_filter = 2131099948;
    public static final int top_gray = 2131099951;
    public static final int transparent = 2131099954;
    public static final int white = 2131099973;
}
