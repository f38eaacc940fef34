/*
 * Generated resource ids for the library's base theme, app theme and progress style.
 */
package com.solmelin.sysutillib;

public final class R$style
{

    public static final int AppBaseTheme = 2131755016;
    public static final int AppTheme = 2131755017;
    public static final int Custom_Progress = 2131755189;
}
