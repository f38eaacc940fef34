/*
 * Index constants and attribute-id arrays for three custom views; each index names a position in
 * the array with the same prefix.
 */
package com.solmelin.instafilter;

public final class R$styleable {
    public static final int FontFitTextView_fiterMaxFontSize = 0;
    public static final int LHHHorizontalListView_android_divider = 1;
    public static final int LHHHorizontalListView_android_fadingEdgeLength = 0;
    public static final int LHHHorizontalListView_android_requiresFadingEdge = 2;
    /**
     * LHHHorizontalListView_fiterDividerWidth is 3, and element 3 of that array is 2130968744, the
     * value of R$attr.fiterDividerWidth. The first three elements are the same in both list
     * arrays, which is why their first three index constants match.
     */
    public static final int LHHHorizontalListView_fiterDividerWidth = 3;
    public static final int LHHHorizontalListView_res_fiterDividerWidth = 4;
    public static final int SYSUtil_HorizontalListView_android_divider = 1;
    public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
    public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
    public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
    public static final int[] FontFitTextView = {2130968745};
    public static final int[] LHHHorizontalListView = {16842976, 16843049, 16843685, 2130968744, 2130968936};
    public static final int[] SYSUtil_HorizontalListView = {16842976, 16843049, 16843685, 2130968987};
}
