/*
 * Layout IDs: activities for single and multiple selection, two grid fragment layouts, the
 * selector bar and its items, bucket rows, video cells and a progress view.
 */
package com.solmelin.lib.sysvideoselector;

public final class R$layout {

	public static final int bm_progress_custom = 0x7f0b005f;

	public static final int bm_video_activity_ps_multi_selector = 0x7f0b008b;

	/**
	 * VideoGridFragment.onCreateView inflates bm_video_single_image_grid_fragment in single-select
	 * mode and bm_video_mult_image_grid_fragment otherwise.
	 */
	public static final int bm_video_activity_ps_single_selector = 0x7f0b008c;

	public static final int bm_video_mult_image_grid_fragment = 0x7f0b008d;

	public static final int bm_video_selector_bar_view = 0x7f0b008e;

	public static final int bm_video_selector_item_view = 0x7f0b008f;

	public static final int bm_video_single_image_grid_fragment = 0x7f0b0090;

	public static final int bm_video_view_list_bucket = 0x7f0b0091;

	public static final int bm_video_view_video_item = 0x7f0b0092;

}
