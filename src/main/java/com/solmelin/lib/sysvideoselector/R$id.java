/*
 * View ID constants for the selector layouts, with the same names that the selector code looks up
 * through R.id. Those names include video_sel_container, video_sel_gridView, video_sel_imgView and
 * video_sel_video_img.
 */
package com.solmelin.lib.sysvideoselector;

public final class R$id {

	public static final int message = 0x7f090282;

	public static final int spinnerImageView = 0x7f09036b;

	public static final int video_sel_ChooseBarView1 = 0x7f09043d;

	public static final int video_sel_ChooseScrollView1 = 0x7f09043e;

	public static final int video_sel_FrameLayout1 = 0x7f09043f;

	public static final int video_sel_btBack = 0x7f090440;

	public static final int video_sel_btNext = 0x7f090441;

	public static final int video_sel_btOK = 0x7f090442;

	public static final int video_sel_btRight = 0x7f090443;

	public static final int video_sel_checkBox1 = 0x7f090444;

	/**
	 * video_sel_container is the container that BucketItemClickListener adds the grid fragment
	 * into.
	 */
	public static final int video_sel_container = 0x7f090445;

	public static final int video_sel_delete_icon = 0x7f090446;

	/**
	 * VideoGridFragment.onCreateView looks up video_sel_gridView in both the single and the
	 * multiple grid layout, so both layouts must hold it.
	 */
	public static final int video_sel_gridView = 0x7f090447;

	public static final int video_sel_img = 0x7f090448;

	/**
	 * VideoGridAdapter.getView tags video_sel_imgView and video_sel_video_img with the item's id
	 * when a grid is known. It also makes video_sel_video_img invisible on every bind.
	 */
	public static final int video_sel_imgView = 0x7f090449;

	public static final int video_sel_info = 0x7f09044a;

	public static final int video_sel_item_icon = 0x7f09044b;

	public static final int video_sel_layout_bottom = 0x7f09044c;

	public static final int video_sel_linearLayout1 = 0x7f09044d;

	public static final int video_sel_listView1 = 0x7f09044e;

	public static final int video_sel_middlelayout = 0x7f09044f;

	public static final int video_sel_piccontainer = 0x7f090450;

	public static final int video_sel_single_select_tools_bar = 0x7f090451;

	public static final int video_sel_single_selector_camera = 0x7f090452;

	public static final int video_sel_single_selector_gallery = 0x7f090453;

	public static final int video_sel_title = 0x7f090454;

	public static final int video_sel_topbar = 0x7f090455;

	public static final int video_sel_tx_middle = 0x7f090456;

	public static final int video_sel_tx_title = 0x7f090457;

	public static final int video_sel_video_img = 0x7f090458;

}
