/*
 * Maps drawable names to fixed int resource IDs held in public static final fields. The class has
 * no methods and no state that changes, so other code only reads a field by name and passes its
 * number on. Almost every field is a compile-time constant set where it is declared. Only
 * video_cut_left and video_cut_right are blank finals, filled by the static initializer when the
 * class is first initialized. All values share the upper 16 bits 0x7f08, and they rise in the
 * order the fields are listed, which is sorted by name as strings.
 */
package com.solmelin.mutiplevideoselector;

/**
 * Drawable resource IDs for the multiple video selector.
 */

public final class R$drawable
{
    /**
     * Each initializer written inline here is a constant expression, so javac copies the number
     * into every class that reads the field. If a value here changes, those readers keep the old
     * number until they are recompiled too. As a worked case, 2131230721 is 0x7f080001: 0x7f080000
     * is 2131230720, and this field adds 1 in the low 16 bits.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230721;
    public static final int abc_action_bar_item_background_material = 2131230722;
    public static final int abc_btn_borderless_material = 2131230723;
    public static final int abc_btn_check_material = 2131230724;
    /**
     * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 sit on the consecutive values
     * 2131230725 and 2131230726, because their names sort next to each other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
    public static final int abc_btn_colored_material = 2131230727;
    public static final int abc_btn_default_mtrl_shape = 2131230728;
    public static final int abc_btn_radio_material = 2131230729;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230732;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230733;
    public static final int abc_cab_background_internal_bg = 2131230734;
    public static final int abc_cab_background_top_material = 2131230735;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230736;
    public static final int abc_control_background_material = 2131230737;
    public static final int abc_dialog_material_background = 2131230738;
    public static final int abc_edit_text_material = 2131230739;
    public static final int abc_ic_ab_back_material = 2131230740;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230741;
    public static final int abc_ic_clear_material = 2131230742;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230743;
    public static final int abc_ic_go_search_api_material = 2131230744;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230745;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230746;
    public static final int abc_ic_menu_overflow_material = 2131230747;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230748;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230749;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230750;
    public static final int abc_ic_search_api_material = 2131230751;
    public static final int abc_ic_star_black_16dp = 2131230752;
    public static final int abc_ic_star_black_36dp = 2131230753;
    public static final int abc_ic_star_black_48dp = 2131230754;
    public static final int abc_ic_star_half_black_16dp = 2131230755;
    public static final int abc_ic_star_half_black_36dp = 2131230756;
    public static final int abc_ic_star_half_black_48dp = 2131230757;
    public static final int abc_ic_voice_search_api_material = 2131230758;
    public static final int abc_item_background_holo_dark = 2131230759;
    public static final int abc_item_background_holo_light = 2131230760;
    public static final int abc_list_divider_mtrl_alpha = 2131230761;
    public static final int abc_list_focused_holo = 2131230762;
    public static final int abc_list_longpressed_holo = 2131230763;
    public static final int abc_list_pressed_holo_dark = 2131230764;
    public static final int abc_list_pressed_holo_light = 2131230765;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230766;
    public static final int abc_list_selector_background_transition_holo_light = 2131230767;
    public static final int abc_list_selector_disabled_holo_dark = 2131230768;
    public static final int abc_list_selector_disabled_holo_light = 2131230769;
    public static final int abc_list_selector_holo_dark = 2131230770;
    public static final int abc_list_selector_holo_light = 2131230771;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230772;
    public static final int abc_popup_background_mtrl_mult = 2131230773;
    public static final int abc_ratingbar_indicator_material = 2131230774;
    public static final int abc_ratingbar_material = 2131230775;
    public static final int abc_ratingbar_small_material = 2131230776;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230777;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230778;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230779;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230781;
    public static final int abc_seekbar_thumb_material = 2131230782;
    public static final int abc_seekbar_tick_mark_material = 2131230783;
    public static final int abc_seekbar_track_material = 2131230784;
    public static final int abc_spinner_mtrl_am_alpha = 2131230785;
    public static final int abc_spinner_textfield_background_material = 2131230786;
    public static final int abc_switch_thumb_material = 2131230787;
    public static final int abc_switch_track_mtrl_alpha = 2131230788;
    public static final int abc_tab_indicator_material = 2131230789;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230790;
    public static final int abc_text_cursor_material = 2131230791;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230792;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230793;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230794;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230795;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230796;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230797;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230798;
    public static final int abc_textfield_default_mtrl_alpha = 2131230799;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_material = 2131230802;
    /**
     * abc_vector_test at 2131230803 is the largest value among the abc_ names, since every abc_
     * name sorts before the bm_ names that follow.
     */
    public static final int abc_vector_test = 2131230803;
    /**
     * The values need not be consecutive. 2131230803 is followed directly by 2131230840 where the
     * names switch from abc_ to bm_, and every field still holds a distinct number that rises with
     * the listing order.
     */
    public static final int bm_album_com_top_back = 2131230840;
    public static final int bm_album_list_divider = 2131230841;
    public static final int bm_btn_single_picture_select_camera = 2131230854;
    public static final int bm_btn_single_picture_select_gallery = 2131230855;
    public static final int bm_confirm_btn_color = 2131230860;
    /**
     * bm_del, bm_video_del and del are three separate fields with the values 2131230869,
     * 2131231067 and 2131231176. Changing one of them does not move the others.
     */
    public static final int bm_del = 2131230869;
    public static final int bm_ic_action_previous_item = 2131230875;
    public static final int bm_ic_select_dir = 2131230876;
    public static final int bm_ic_select_dir_hide = 2131230877;
    public static final int bm_img_camera = 2131230880;
    public static final int bm_img_confirm_bg = 2131230881;
    public static final int bm_img_photoselector_common_camera = 2131230912;
    public static final int bm_img_photoselector_common_camera_press = 2131230913;
    public static final int bm_img_photoselector_common_deleteitem = 2131230914;
    public static final int bm_img_photoselector_common_deleteitem_press = 2131230915;
    public static final int bm_img_photoselector_common_go = 2131230916;
    public static final int bm_img_photoselector_common_go_press = 2131230917;
    public static final int bm_img_photoselector_common_remove = 2131230918;
    public static final int bm_img_photoselector_common_remove_press = 2131230919;
    public static final int bm_img_photoselector_common_selected_corner = 2131230920;
    public static final int bm_img_photoselector_common_top_bg = 2131230921;
    public static final int bm_list_item = 2131230940;
    public static final int bm_mutil_picture_selector_mark = 2131230942;
    public static final int bm_photoselector_common_back = 2131230958;
    public static final int bm_photoselector_common_back_press = 2131230959;
    public static final int bm_photoselector_common_line = 2131230960;
    public static final int bm_pic_thumb = 2131230961;
    public static final int bm_process_dlg_anim = 2131230962;
    public static final int bm_process_dlg_icon_0 = 2131230963;
    public static final int bm_process_dlg_icon_1 = 2131230964;
    /**
     * The order follows string comparison, not the number at the end of the name. icon_0 is
     * 2131230963 and icon_1 is 2131230964, then icon_10 and icon_11 take 2131230965 and 2131230966
     * before icon_2 gets 2131230967. Code that steps through these frames by adding an offset to
     * icon_0's value would therefore reach icon_10 right after icon_1.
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
    public static final int bm_ps_ic_select_dir = 2131230976;
    public static final int bm_ps_ic_select_dir_hide = 2131230977;
    public static final int bm_psts_background_tab = 2131230978;
    public static final int bm_selected_border = 2131230982;
    public static final int bm_single_picture_selector_camera = 2131230987;
    public static final int bm_single_picture_selector_camera_press = 2131230988;
    public static final int bm_single_picture_selector_gallery = 2131230989;
    public static final int bm_single_picture_selector_gallery_press = 2131230990;
    /**
     * Each bm_video_ field is its own entry with its own value, separate from the bm_ field of the
     * same suffix. For example, bm_video_list_item is 2131231070 while bm_list_item is 2131230940.
     */
    public static final int bm_video_album_list_divider = 2131231063;
    public static final int bm_video_btn_single_picture_select_camera = 2131231064;
    public static final int bm_video_btn_single_picture_select_gallery = 2131231065;
    public static final int bm_video_confirm_btn_color = 2131231066;
    public static final int bm_video_del = 2131231067;
    public static final int bm_video_ic_action_previous_item = 2131231068;
    public static final int bm_video_ic_select_dir = 2131231069;
    public static final int bm_video_list_item = 2131231070;
    public static final int bm_video_pic_thumb = 2131231071;
    public static final int bm_video_selected_border = 2131231072;
    public static final int bm_video_single_picture_selector_camera = 2131231073;
    public static final int bm_video_single_picture_selector_camera_press = 2131231074;
    public static final int bm_video_single_picture_selector_gallery = 2131231075;
    public static final int bm_video_single_picture_selector_gallery_press = 2131231076;
    public static final int bm_video_video = 2131231077;
    public static final int bm_xml_photoselector_common_back = 2131231085;
    public static final int bm_xml_photoselector_common_camera = 2131231086;
    public static final int bm_xml_photoselector_common_deleteitem = 2131231087;
    public static final int bm_xml_photoselector_common_go = 2131231088;
    public static final int bm_xml_photoselector_common_remove_all = 2131231089;
    /**
     * From here on the names have no bm_ or abc_ prefix, so they sort after both groups and take
     * values from 2131231176 upward.
     */
    public static final int del = 2131231176;
    public static final int design_bottom_navigation_item_background = 2131231177;
    public static final int design_fab_background = 2131231178;
    public static final int design_ic_visibility = 2131231179;
    public static final int design_snackbar_background = 2131231180;
    /**
     * img_confirm_bg at 2131231320 is separate from bm_img_confirm_bg at 2131230881; the shared
     * suffix gives no shared value.
     */
    public static final int img_confirm_bg = 2131231320;
    public static final int navigation_empty_icon = 2131231411;
    public static final int notification_action_background = 2131231413;
    public static final int notification_bg = 2131231414;
    public static final int notification_bg_low = 2131231415;
    public static final int notification_bg_low_normal = 2131231416;
    public static final int notification_bg_low_pressed = 2131231417;
    public static final int notification_bg_normal = 2131231418;
    public static final int notification_bg_normal_pressed = 2131231419;
    public static final int notification_icon_background = 2131231420;
    public static final int notification_template_icon_bg = 2131231421;
    public static final int notification_template_icon_low_bg = 2131231422;
    public static final int notification_tile_bg = 2131231423;
    public static final int notify_panel_notification_icon_bg = 2131231424;
    /**
     * ss_push_down_arr and ss_push_up_arr are adjacent at 2131231498 and 2131231499 because "down"
     * sorts before "up".
     */
    public static final int ss_push_down_arr = 2131231498;
    public static final int ss_push_up_arr = 2131231499;
    public static final int ss_top_back = 2131231512;
    public static final int ss_top_back_press = 2131231516;
    public static final int sub_tool_apply = 2131231529;
    public static final int sub_tool_cancel = 2131231531;
    /**
     * This field and the next are declared without an initializer, which makes them blank finals
     * rather than compile-time constants. javac does not inline them into readers, so a reader
     * fetches them at run time, and they cannot serve as case labels in a switch. Each must be
     * assigned exactly once in the static block below, or compilation fails.
     */
    public static final int video_cut_left;
    public static final int video_cut_right;
    /**
     * video_video at 2131231580 is separate from bm_video_video at 2131231077; the two names share
     * an ending but not a value.
     */
    public static final int video_video = 2131231580;
    public static final int xml_push_up_down = 2131231602;
    /**
     * xml_ss_top_back (2131231609) is distinct from ss_top_back (2131231512) and from
     * ss_top_back_press (2131231516). It is the largest value in the class because xml_ sorts
     * last.
     */
    public static final int xml_ss_top_back = 2131231609;

    /**
     * Runs once, when the class is initialized. Code in another class that reads video_cut_left or
     * video_cut_right triggers that initialization first, so the read never sees the default 0.
     * The inline constant fields do not depend on this block.
     */
    static
    {
        // 0x7f080349 is 2131231561 in decimal: 2131230720 plus 0x349, which is 841. That places it
        // between sub_tool_cancel at 2131231531 and video_video at 2131231580, in line with the
        // name order.
        video_cut_left = 0x7f080349;
        // 0x7f08034a is 2131231562, one above video_cut_left, matching the adjacent names cut_left
        // and cut_right.
        video_cut_right = 0x7f08034a;
    }

}
