/*
 * String resource IDs for dialog buttons, the selector's titles and labels, and warning messages.
 */
package com.solmelin.lib.sysvideoselector;

public final class R$string {

	public static final int alert_dialog_cancel = 0x7f0f003e;

	public static final int alert_dialog_ok = 0x7f0f003f;

	public static final int dlg_processing = 0x7f0f0092;

	public static final int menu_settings = 0x7f0f00f1;

	public static final int tag_app_from = 0x7f0f0170;

	public static final int tag_made_with = 0x7f0f0171;

	/**
	 * video_lib_album is the title that NavigationBackClickListener restores when it leaves the
	 * grid.
	 */
	public static final int video_lib_album = 0x7f0f0240;

	public static final int video_lib_back = 0x7f0f0241;

	public static final int video_lib_confirm = 0x7f0f0242;

	public static final int video_lib_video = 0x7f0f0243;

	public static final int video_no_gallery = 0x7f0f0245;

	public static final int video_no_sd_card = 0x7f0f0246;

	public static final int video_photo_selected = 0x7f0f0247;

	public static final int video_pic_not_exist = 0x7f0f0248;

	public static final int video_select_pic_doc = 0x7f0f024c;

	public static final int video_take_pic_fail = 0x7f0f024d;

	/**
	 * The warning_ names cover failures such as network, download, saving, wallpaper, a missing
	 * camera, gallery, image, install, memory or storage.
	 */
	public static final int warning_failed_connectnet = 0x7f0f0251;

	public static final int warning_failed_download = 0x7f0f0253;

	public static final int warning_failed_save = 0x7f0f0254;

	public static final int warning_failed_wallpaper = 0x7f0f0255;

	public static final int warning_no_camera = 0x7f0f0257;

	public static final int warning_no_gallery = 0x7f0f0258;

	public static final int warning_no_image = 0x7f0f0259;

	public static final int warning_no_installed = 0x7f0f025a;

	public static final int warning_no_memory = 0x7f0f025b;

	public static final int warning_no_sd = 0x7f0f025c;

	public static final int warning_no_sdmemory = 0x7f0f025d;

	public static final int warning_weichat_no_installed = 0x7f0f025f;

}
