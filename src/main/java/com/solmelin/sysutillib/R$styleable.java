/*
 * Generated attribute array and index constants for the library's horizontal list view styleable.
 */
package com.solmelin.sysutillib;

public final class R$styleable
{

    /**
     * Indexes 0 to 3 each point into the four-entry HorizontalListView array below.
     */
    public static final int SYSUtil_HorizontalListView_android_divider = 1;
    public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
    public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
    public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
    public static final int HorizontalListView[] = {
            0x10100e0, 0x1010129, 0x10103a5, 0x7f04019b
    };
}
