/*
 * Integer ids of three dimension resources: the horizontal and vertical activity margins.
 */
package com.solmelin.instafilter;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165256;
    public static final int activity_horizontal_margin2 = 2131165257;
    public static final int activity_vertical_margin = 2131165259;
}
