/*
 * Maps drawable names to fixed integer identifiers, held as public static final int fields of one
 * final class that has no methods and no mutable state, so reading a field has no side effects and
 * needs no setup. Fields appear in ascending string order of their names and values rise in the
 * same order, from 2131230721 to 2131231612, a range that doesn't overlap the dimension
 * identifiers, which all sit between 2131165184 and 2131165442. Runs of consecutive values are
 * broken by gaps wherever an identifier between two listed ones has no field here. Because names
 * sort as strings rather than as numbers, entries whose names end in digits are not numbered in
 * numeric order, which matters to any code that computes one identifier from another.
 */
package org.zenritec.onlinemusiclibrary;

/**
 * Each field is a compile-time constant that javac copies into the classes that read it, so
 * renumbering an entry here only reaches callers once they are recompiled; the class is final, so
 * no subclass can add or hide fields.
 */
public final class R$drawable {
    /**
     * The abc_ entries form one unbroken run of 83 fields, each value one above the one before it,
     * from 2131230721 here to 2131230803 at abc_vector_test.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230721;
    public static final int abc_action_bar_item_background_material = 2131230722;
    public static final int abc_btn_borderless_material = 2131230723;
    public static final int abc_btn_check_material = 2131230724;
    /**
     * The numeric suffixes 000 and 015 sort as text and also land in numeric order, giving
     * 2131230725 and 2131230726, because both suffixes are three digits long.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
    public static final int abc_btn_colored_material = 2131230727;
    public static final int abc_btn_default_mtrl_shape = 2131230728;
    public static final int abc_btn_radio_material = 2131230729;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230731;
    /**
     * The five-digit suffixes 00001 and 00012 keep numeric order for the same reason: equal length
     * makes text order and number order agree, here 2131230732 then 2131230733.
     */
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
    /**
     * The star entries are ordered by full name, so every abc_ic_star_black_ size (2131230752 to
     * 2131230754) comes before every abc_ic_star_half_black_ size (2131230755 to 2131230757), not
     * paired up by size.
     */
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
    public static final int abc_vector_test = 2131230803;
    /**
     * The abc_ run ends here: blackimg is 2131230839, a gap of 36 after abc_vector_test at
     * 2131230803.
     */
    public static final int blackimg = 2131230839;
    /**
     * The bm_ entries keep name order but not consecutive values, for example 2131230849 here and
     * 2131230870 for bm_download, so no bm_ value can be derived from a neighbour.
     */
    public static final int bm_btn_back_version = 2131230849;
    public static final int bm_download = 2131230870;
    public static final int bm_img_bg_del = 2131230878;
    public static final int bm_img_bg_downlaod = 2131230879;
    public static final int bm_img_item_override_select = 2131230882;
    public static final int bm_img_item_select = 2131230883;
    public static final int bm_img_online_bg_top_back = 2131230910;
    public static final int bm_img_online_bg_top_back_pressed = 2131230911;
    public static final int bm_img_sticker_delete = 2131230925;
    public static final int bm_img_sticker_download = 2131230926;
    public static final int bm_imglike = 2131230929;
    public static final int bm_imgnew = 2131230930;
    public static final int bm_main_instasquare_temp = 2131230941;
    public static final int bm_process_dlg_anim = 2131230962;
    /**
     * The 12 bm_process_dlg_icon_ entries are consecutive from 2131230963 to 2131230974 but sorted
     * as strings, so the suffixes run 0, 1, 10, 11, 2, 3 and on up to 9; adding n to icon_0 does
     * not give icon_n.
     */
    public static final int bm_process_dlg_icon_0 = 2131230963;
    public static final int bm_process_dlg_icon_1 = 2131230964;
    /**
     * Worked case of that ordering: icon_0 is 2131230963 and icon_0 plus 2 is 2131230965, which is
     * icon_10, while icon_2 is 2131230967; a frame index needs its own field, not arithmetic.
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
    public static final int bm_selecter_store_m_select = 2131230983;
    public static final int bm_store_button_bar_bg_shape = 2131230992;
    public static final int bm_store_button_bg_top_back_selector = 2131230993;
    public static final int bm_store_button_text_bg_shape = 2131230994;
    public static final int bm_store_list_item_bg_shape = 2131230995;
    /**
     * The next value jumps from 2131230995 at bm_store_list_item_bg_shape to 2131231190, a gap of
     * 195 with no field between them.
     */
    public static final int download_orange = 2131231190;
    public static final int img_check = 2131231316;
    public static final int img_check_pressed = 2131231317;
    public static final int img_check_square = 2131231318;
    public static final int img_check_square_press = 2131231319;
    public static final int listview_divider = 2131231385;
    /**
     * The music_ entries are 2131231406, 2131231407, 2131231408 and then 2131231410, so the one
     * value between music_starttime_seekbar and music_volume_seekbar belongs to no field here.
     */
    public static final int music_double_seekbar_thumb = 2131231406;
    public static final int music_play_pause_selector = 2131231407;
    public static final int music_starttime_seekbar = 2131231408;
    public static final int music_volume_seekbar = 2131231410;
    /**
     * The notification_ and notify_ entries form one unbroken run of 12 fields, 2131231413 through
     * 2131231424; notify_panel_ comes last because "notify" sorts after "notification".
     */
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
    public static final int progress_style = 2131231432;
    public static final int radius_btn = 2131231440;
    public static final int radius_btn2 = 2131231441;
    public static final int radius_btn3 = 2131231442;
    /**
     * The two selector_check_ entries are adjacent, 2131231472 and 2131231473, with "box" sorting
     * before "square_box".
     */
    public static final int selector_check_box = 2131231472;
    public static final int selector_check_square_box = 2131231473;
    /**
     * The ss_music_ entries run without a gap from 2131231488 to 2131231494, seven fields in name
     * order.
     */
    public static final int ss_music_control_delete = 2131231488;
    public static final int ss_music_control_icon = 2131231489;
    public static final int ss_music_control_volume = 2131231490;
    public static final int ss_music_icon_pause = 2131231491;
    public static final int ss_music_icon_play = 2131231492;
    public static final int ss_music_right_arr = 2131231493;
    public static final int ss_music_volume_thumb2 = 2131231494;
    /**
     * ss_top_back is 2131231512 and ss_top_back_press is 2131231516, a gap of four, so the pressed
     * variant can't be reached by adding one to the plain one.
     */
    public static final int ss_top_back = 2131231512;
    public static final int ss_top_back_press = 2131231516;
    /**
     * Here the plain and pressed pair is adjacent, 2131231529 and 2131231530, unlike the
     * ss_top_back pair just above.
     */
    public static final int sub_tool_apply = 2131231529;
    public static final int sub_tool_apply_press = 2131231530;
    public static final int thumb = 2131231543;
    /**
     * The xml_ entries are 2131231609 and 2131231612; the last value, 2131231612, is the highest
     * drawable identifier in the class, so every drawable value here lies between 2131230721 and
     * 2131231612.
     */
    public static final int xml_ss_top_back = 2131231609;
    public static final int xml_sub_tool_apply = 2131231612;
}
