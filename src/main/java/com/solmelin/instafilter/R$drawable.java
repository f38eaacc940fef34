/*
 * Integer ids of drawable resources, including the frames named bm_process_dlg_icon_0 to
 * bm_process_dlg_icon_11.
 */
package com.solmelin.instafilter;

public final class R$drawable {
    public static final int back_normal = 2131230813;
    public static final int back_pressed = 2131230814;
    public static final int blackimg = 2131230839;
    public static final int bm_download = 2131230870;
    public static final int bm_img_item_override_select = 2131230882;
    public static final int bm_img_item_select = 2131230883;
    public static final int bm_imglike = 2131230929;
    public static final int bm_imgnew = 2131230930;
    public static final int bm_process_dlg_anim = 2131230962;
    public static final int bm_process_dlg_icon_0 = 2131230963;
    public static final int bm_process_dlg_icon_1 = 2131230964;
    /**
     * Ids follow the string order of the names, so icon_10 (2131230965) and icon_11 come after
     * icon_1 (2131230964) and before icon_2 (2131230967). A frame number n therefore cannot be
     * turned into an id as icon_0 plus n.
     */
    public static final int bm_process_dlg_icon_10 = 2131230965;
    public static final int bm_process_dlg_icon_11 = 2131230966;
    public static final int bm_process_dlg_icon_2 = 2131230967;
    public static final int bm_process_dlg_icon_3 = 2131230968;
    public static final int bm_process_dlg_icon_4 = 2131230969;
    public static final int bm_process_dlg_icon_5 = 2131230970;
    public static final int bm_process_dlg_icon_6 = 2131230971;
    public static final int bm_process_dlg_icon_7 = 2131230972;
    public static final int bm_process_dlg_icon_8 = 2131230973;
    public static final int bm_process_dlg_icon_9 = 2131230974;
    public static final int bm_progress_custom_bg = 2131230975;
    public static final int bm_res_tranparent = 2131230979;
}
