/*
 * Integer constants that name drawables. They cover a progress dialog (its animation, numbered
 * icons and background) and the selector's album, button, border, thumbnail and video graphics.
 */
package com.solmelin.lib.sysvideoselector;

public final class R$drawable {

	public static final int bm_process_dlg_anim = 0x7f0800f2;

	/**
	 * The bm_process_dlg_icon_ names run from 0 to 11. The fields are sorted as text, so _10 and
	 * _11 sit between _1 and _2.
	 */
	public static final int bm_process_dlg_icon_0 = 0x7f0800f3;

	public static final int bm_process_dlg_icon_1 = 0x7f0800f4;

	public static final int bm_process_dlg_icon_10 = 0x7f0800f5;

	public static final int bm_process_dlg_icon_11 = 0x7f0800f6;

	public static final int bm_process_dlg_icon_2 = 0x7f0800f7;

	public static final int bm_process_dlg_icon_3 = 0x7f0800f8;

	public static final int bm_process_dlg_icon_4 = 0x7f0800f9;

	public static final int bm_process_dlg_icon_5 = 0x7f0800fa;

	public static final int bm_process_dlg_icon_6 = 0x7f0800fb;

	public static final int bm_process_dlg_icon_7 = 0x7f0800fc;

	public static final int bm_process_dlg_icon_8 = 0x7f0800fd;

	public static final int bm_process_dlg_icon_9 = 0x7f0800fe;

	public static final int bm_progress_custom_bg = 0x7f0800ff;

	public static final int bm_video_album_list_divider = 0x7f080157;

	/**
	 * Camera and gallery selector graphics each come with a separate _press variant below.
	 */
	public static final int bm_video_btn_single_picture_select_camera = 0x7f080158;

	public static final int bm_video_btn_single_picture_select_gallery = 0x7f080159;

	public static final int bm_video_confirm_btn_color = 0x7f08015a;

	public static final int bm_video_del = 0x7f08015b;

	public static final int bm_video_ic_action_previous_item = 0x7f08015c;

	public static final int bm_video_ic_select_dir = 0x7f08015d;

	public static final int bm_video_list_item = 0x7f08015e;

	public static final int bm_video_pic_thumb = 0x7f08015f;

	public static final int bm_video_selected_border = 0x7f080160;

	public static final int bm_video_single_picture_selector_camera = 0x7f080161;

	public static final int bm_video_single_picture_selector_camera_press = 0x7f080162;

	public static final int bm_video_single_picture_selector_gallery = 0x7f080163;

	public static final int bm_video_single_picture_selector_gallery_press = 0x7f080164;

	public static final int bm_video_video = 0x7f080165;

}
