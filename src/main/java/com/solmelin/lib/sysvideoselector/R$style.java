/*
 * Style IDs for the app themes, a custom progress style and the video detail grid.
 */
package com.solmelin.lib.sysvideoselector;

public final class R$style {

	public static final int AppBaseTheme = 0x7f100008;

	public static final int AppTheme = 0x7f100009;

	public static final int Custom_Progress = 0x7f1000b5;

	public static final int style_videoDetailGrid = 0x7f1001ba;

}
