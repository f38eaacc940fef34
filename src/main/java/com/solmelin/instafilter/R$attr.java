/*
 * Integer ids of custom attributes; the same values appear inside the R$styleable arrays.
 */
package com.solmelin.instafilter;

public final class R$attr {
    public static final int fiterDividerWidth = 2130968744;
    public static final int fiterMaxFontSize = 2130968745;
    public static final int res_fiterDividerWidth = 2130968936;
    public static final int sysutil_dividerWidth = 2130968987;
}
