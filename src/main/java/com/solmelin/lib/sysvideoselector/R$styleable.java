/*
 * Attribute array for a horizontal list view, plus the position of each attribute inside it. For
 * example, android_divider = 1 means the second entry, and index 3 holds the same value as
 * R$attr.sysutil_dividerWidth.
 */
package com.solmelin.lib.sysvideoselector;

public final class R$styleable {

	public static final int[] HorizontalListViewAttrs = { 0x010100e0,
			0x01010129, 0x010103a5, 0x7f04019b };

	public static final int SYSUtil_HorizontalListView_android_divider = 1;

	public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;

	public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;

	public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;

}
