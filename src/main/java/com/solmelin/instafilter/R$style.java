/*
 * Integer ids of style resources: the app themes, a custom progress style, a dialog style and
 * styles for the top and bottom tab rows.
 */
package com.solmelin.instafilter;

public final class R$style {
    public static final int AppBaseTheme = 2131755016;
    public static final int AppTheme = 2131755017;
    public static final int Custom_Progress = 2131755189;
    public static final int bottom_tabs_divider = 2131755439;
    public static final int bottom_tabs_image = 2131755440;
    public static final int bottom_tabs_ld = 2131755441;
    public static final int bottom_tabs_ll = 2131755442;
    public static final int dialog = 2131755443;
    public static final int top_tabs_ll = 2131755452;
}
