/*
 * Declares a flat table of named int constants and nothing else: no methods, no instance state, no
 * logic. Every field is public static final with an int literal initialiser, so each is a
 * compile-time constant that javac copies into any class that reads it, and a changed value
 * reaches such a class only after that class is recompiled. Values rise from the first field to
 * the last as the names advance in character order, and the sequence skips numbers in places.
 * Fields relate to one another only through that order; nothing here groups, maps or validates
 * them.
 */
package org.cynefen.musicvideo.slideshowtemp;

/**
 * Marked final so no subclass can add or shadow fields. It declares no constructor, so Java
 * supplies a public no-argument one, but an instance would hold nothing because every member is
 * static and is read through the class name. The dollar sign is a legal identifier character, so
 * R$drawable is written exactly as it stands wherever it is named in source. Turning a name string
 * into its value at run time needs reflection, such as getField(name).getInt(null). Turning a
 * value back into a name means scanning every field.
 */
public final class R$drawable {
    /**
     * Lowest value in the class, 2131230721. Each initialiser is a constant expression, so any
     * field can serve as a case label in a switch, and because the values shown never repeat, a
     * switch over several of these fields has no duplicate labels. The only type involved is int,
     * so the compiler accepts any of these fields, or any other int, wherever one is expected;
     * swapping two names is never caught at compile time.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230721;
    public static final int abc_action_bar_item_background_material = 2131230722;
    public static final int abc_btn_borderless_material = 2131230723;
    public static final int abc_btn_check_material = 2131230724;
    /**
     * Digit suffixes sort as characters: _000 comes before _015. These two therefore take
     * 2131230725 and 2131230726, one apart because no other name falls between them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
    public static final int abc_btn_colored_material = 2131230727;
    public static final int abc_btn_default_mtrl_shape = 2131230728;
    public static final int abc_btn_radio_material = 2131230729;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230731;
    /**
     * The zero-padded suffixes _00001 and _00012 keep numeric order and character order in step,
     * giving 2131230732 and 2131230733.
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
     * Names sort character by character, so all three abc_ic_star_black_ names come before
     * abc_ic_star_half_black_16dp, because b precedes h. That places the half names at 2131230755
     * to 2131230757, directly after the black ones at 2131230752 to 2131230754.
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
    /**
     * Up to this point the values follow one another without a break: from 2131230721 on the first
     * field to 2131230803 here, 83 fields take 83 consecutive numbers.
     */
    public static final int abc_vector_test = 2131230803;
    public static final int add_res = 2131230804;
    public static final int add_sticker = 2131230805;
    /**
     * First skipped number: add_sticker holds 2131230805 and this field holds 2131230807, so
     * 2131230806 is not the value of any field in the class. Two fields that sit next to each
     * other in the list therefore need not differ by one, and adding one to a value does not
     * reliably reach its neighbour.
     */
    public static final int album_list_divider = 2131230807;
    public static final int ani_home_giftad = 2131230808;
    /**
     * Another skip, this time of two numbers: ani_home_giftad is 2131230808 and this field is
     * 2131230811.
     */
    public static final int app_dialog_title_bg = 2131230811;
    public static final int back_home = 2131230812;
    public static final int back_normal = 2131230813;
    public static final int back_pressed = 2131230814;
    /**
     * basic_mian_bg_color (2131230815) and bm_basic_mian_bg_color (2131230845) are separate
     * constants despite the shared tail, and they sit thirty apart because the leading characters
     * decide the order. The same holds for basic_selector_color and bm_basic_selector_color, at
     * 2131230816 and 2131230846.
     */
    public static final int basic_mian_bg_color = 2131230815;
    public static final int basic_selector_color = 2131230816;
    public static final int bg_exp_sel = 2131230817;
    public static final int bg_gray_center = 2131230818;
    public static final int bg_green_center = 2131230819;
    public static final int bg_home_button_audioedit = 2131230820;
    public static final int bg_home_button_rec = 2131230821;
    public static final int bg_home_button_record = 2131230822;
    public static final int bg_home_button_share_app = 2131230823;
    public static final int bg_home_button_slideshow = 2131230824;
    public static final int bg_home_button_video2audio = 2131230825;
    public static final int bg_home_button_videoeditor = 2131230826;
    public static final int bg_home_button_videoeffect = 2131230827;
    public static final int bg_home_top_ad = 2131230828;
    public static final int bg_hometop_ad = 2131230829;
    public static final int bg_main_color_center = 2131230830;
    public static final int bg_music_menu_item = 2131230831;
    public static final int bg_radius_border = 2131230832;
    public static final int bg_share = 2131230833;
    public static final int bg_txt_selected = 2131230834;
    public static final int bg_white_fff_center = 2131230835;
    public static final int bg_white_radius = 2131230836;
    public static final int bg_white_radius_storke = 2131230837;
    public static final int bg_white_radius_storke_sel = 2131230838;
    public static final int blackimg = 2131230839;
    /**
     * The bm_ names begin here and run to bm_xml_photoselector_common_remove_all at 2131231089,
     * with 250 fields on 250 consecutive values and no skip. Because the underscore sorts before
     * every lower-case letter, all bm_ names come before bmback_new_version at 2131231090.
     */
    public static final int bm_album_com_top_back = 2131230840;
    public static final int bm_album_list_divider = 2131230841;
    public static final int bm_back_new_version_new = 2131230842;
    public static final int bm_back_new_version_press_new = 2131230843;
    public static final int bm_basic_main_color = 2131230844;
    public static final int bm_basic_mian_bg_color = 2131230845;
    public static final int bm_basic_selector_color = 2131230846;
    public static final int bm_btn_back_card_recommend = 2131230847;
    public static final int bm_btn_back_new_version = 2131230848;
    public static final int bm_btn_back_version = 2131230849;
    public static final int bm_btn_gift_color = 2131230850;
    /**
     * These three bm_btn_label_ names have twins among the bm_img_label_ names further down. The
     * gap between twins is not constant: it is 54 for label_label (2131230851 against 2131230905)
     * but 55 for love and new_year, because bm_img_label_list_top at 2131230906 falls between.
     */
    public static final int bm_btn_label_label = 2131230851;
    public static final int bm_btn_label_love = 2131230852;
    public static final int bm_btn_label_new_year = 2131230853;
    public static final int bm_btn_single_picture_select_camera = 2131230854;
    public static final int bm_btn_single_picture_select_gallery = 2131230855;
    public static final int bm_button_selector_basic_switch = 2131230856;
    public static final int bm_button_selector_basic_toor = 2131230857;
    public static final int bm_button_selector_ll_back = 2131230858;
    public static final int bm_button_selector_ll_ok = 2131230859;
    public static final int bm_confirm_btn_color = 2131230860;
    /**
     * A name that is a prefix of other names sorts before them. The bare bm_custom_tab_indicator,
     * at 2131230861, therefore precedes the seven longer names that extend it, which fill
     * 2131230862 to 2131230868.
     */
    public static final int bm_custom_tab_indicator = 2131230861;
    public static final int bm_custom_tab_indicator_divider = 2131230862;
    public static final int bm_custom_tab_indicator_selected = 2131230863;
    public static final int bm_custom_tab_indicator_selected_focused = 2131230864;
    public static final int bm_custom_tab_indicator_selected_pressed = 2131230865;
    public static final int bm_custom_tab_indicator_unselected = 2131230866;
    public static final int bm_custom_tab_indicator_unselected_focused = 2131230867;
    public static final int bm_custom_tab_indicator_unselected_pressed = 2131230868;
    public static final int bm_del = 2131230869;
    public static final int bm_download = 2131230870;
    public static final int bm_edit_ok_btn = 2131230871;
    public static final int bm_fivestars = 2131230872;
    public static final int bm_heart_rate = 2131230873;
    public static final int bm_heartbreak_rate = 2131230874;
    public static final int bm_ic_action_previous_item = 2131230875;
    public static final int bm_ic_select_dir = 2131230876;
    public static final int bm_ic_select_dir_hide = 2131230877;
    public static final int bm_img_bg_del = 2131230878;
    public static final int bm_img_bg_downlaod = 2131230879;
    public static final int bm_img_camera = 2131230880;
    public static final int bm_img_confirm_bg = 2131230881;
    public static final int bm_img_item_override_select = 2131230882;
    public static final int bm_img_item_select = 2131230883;
    /**
     * Numeric suffixes sort as text, not as numbers. bm_img_label_10 (2131230884) comes before
     * bm_img_label_2 (2131230896), twelve places later, and bm_img_label_4 (2131230900) is
     * followed directly by bm_img_label_7 (2131230901). The digits in a name give no way to
     * compute its value from another name's value.
     */
    public static final int bm_img_label_10 = 2131230884;
    public static final int bm_img_label_10_2 = 2131230885;
    public static final int bm_img_label_11 = 2131230886;
    public static final int bm_img_label_11_2 = 2131230887;
    public static final int bm_img_label_12 = 2131230888;
    public static final int bm_img_label_14 = 2131230889;
    public static final int bm_img_label_14_2 = 2131230890;
    public static final int bm_img_label_15 = 2131230891;
    public static final int bm_img_label_16 = 2131230892;
    public static final int bm_img_label_17 = 2131230893;
    public static final int bm_img_label_18 = 2131230894;
    public static final int bm_img_label_19 = 2131230895;
    public static final int bm_img_label_2 = 2131230896;
    public static final int bm_img_label_20 = 2131230897;
    public static final int bm_img_label_21 = 2131230898;
    public static final int bm_img_label_3 = 2131230899;
    public static final int bm_img_label_4 = 2131230900;
    public static final int bm_img_label_7 = 2131230901;
    public static final int bm_img_label_8 = 2131230902;
    public static final int bm_img_label_9 = 2131230903;
    public static final int bm_img_label_9_2 = 2131230904;
    public static final int bm_img_label_label = 2131230905;
    public static final int bm_img_label_list_top = 2131230906;
    public static final int bm_img_label_love = 2131230907;
    public static final int bm_img_label_new_year = 2131230908;
    public static final int bm_img_label_top_bar_back = 2131230909;
    public static final int bm_img_online_bg_top_back = 2131230910;
    public static final int bm_img_online_bg_top_back_pressed = 2131230911;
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
    public static final int bm_img_picture_sticker = 2131230922;
    public static final int bm_img_picture_sticker_pressed = 2131230923;
    public static final int bm_img_right = 2131230924;
    public static final int bm_img_sticker_delete = 2131230925;
    public static final int bm_img_sticker_download = 2131230926;
    public static final int bm_img_text_sticker = 2131230927;
    public static final int bm_img_text_sticker_pressed = 2131230928;
    public static final int bm_imglike = 2131230929;
    public static final int bm_imgnew = 2131230930;
    public static final int bm_insta_text_text = 2131230931;
    public static final int bm_insta_text_text1 = 2131230932;
    public static final int bm_kiss = 2131230933;
    public static final int bm_label_back = 2131230934;
    public static final int bm_label_back_pressed = 2131230935;
    public static final int bm_label_ok = 2131230936;
    public static final int bm_label_ok_pressed = 2131230937;
    public static final int bm_label_pager_bottom_flag = 2131230938;
    public static final int bm_like = 2131230939;
    public static final int bm_list_item = 2131230940;
    public static final int bm_main_instasquare_temp = 2131230941;
    public static final int bm_mutil_picture_selector_mark = 2131230942;
    public static final int bm_none = 2131230943;
    public static final int bm_off = 2131230944;
    public static final int bm_on = 2131230945;
    public static final int bm_online_basic_selector_color = 2131230946;
    public static final int bm_online_border_line = 2131230947;
    public static final int bm_online_font_download = 2131230948;
    public static final int bm_online_seekbar_black_color = 2131230949;
    public static final int bm_online_shadow_alpha_seekbar = 2131230950;
    public static final int bm_online_shadow_alpha_seekbar_color = 2131230951;
    public static final int bm_online_text_seekbar_button = 2131230952;
    public static final int bm_online_text_tool_bar_shape = 2131230953;
    public static final int bm_online_underline_buttom_offset = 2131230954;
    public static final int bm_online_underline_top_offset = 2131230955;
    public static final int bm_pager_off = 2131230956;
    public static final int bm_pager_on = 2131230957;
    public static final int bm_photoselector_common_back = 2131230958;
    public static final int bm_photoselector_common_back_press = 2131230959;
    public static final int bm_photoselector_common_line = 2131230960;
    public static final int bm_pic_thumb = 2131230961;
    /**
     * bm_process_dlg_anim, at 2131230962, sorts ahead of the icon names because a precedes i, so
     * the icon values start one above it.
     */
    public static final int bm_process_dlg_anim = 2131230962;
    /**
     * Frame-like names with unpadded digits are numbered in text order. icon_0 is 2131230963 and
     * icon_1 is 2131230964, then icon_10 and icon_11 take 2131230965 and 2131230966, and only
     * after them do icon_2 through icon_9 take 2131230967 to 2131230974. Adding k to the value of
     * icon_0 lands on icon_k only when k is 0 or 1; for k of 2 it gives 2131230965, which is
     * icon_10. Stepping through these by index therefore needs the fields listed one by one.
     */
    public static final int bm_process_dlg_icon_0 = 2131230963;
    public static final int bm_process_dlg_icon_1 = 2131230964;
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
    public static final int bm_res_tranparent = 2131230979;
    public static final int bm_scale_rotate = 2131230980;
    public static final int bm_seekbar_white_color = 2131230981;
    public static final int bm_selected_border = 2131230982;
    public static final int bm_selecter_store_m_select = 2131230983;
    public static final int bm_shadow_alpha_seekbar = 2131230984;
    public static final int bm_shadow_alpha_seekbar_color = 2131230985;
    public static final int bm_share_item_color = 2131230986;
    public static final int bm_single_picture_selector_camera = 2131230987;
    public static final int bm_single_picture_selector_camera_press = 2131230988;
    public static final int bm_single_picture_selector_gallery = 2131230989;
    public static final int bm_single_picture_selector_gallery_press = 2131230990;
    public static final int bm_sorry = 2131230991;
    public static final int bm_store_button_bar_bg_shape = 2131230992;
    public static final int bm_store_button_bg_top_back_selector = 2131230993;
    public static final int bm_store_button_text_bg_shape = 2131230994;
    public static final int bm_store_list_item_bg_shape = 2131230995;
    public static final int bm_text_edit_bg = 2131230996;
    public static final int bm_text_edit_btn_nor = 2131230997;
    public static final int bm_text_edit_btn_pressed = 2131230998;
    public static final int bm_text_edit_normal = 2131230999;
    public static final int bm_text_seekbar_button = 2131231000;
    public static final int bm_text_tool_bar_shape = 2131231001;
    public static final int bm_textcolorbg = 2131231002;
    public static final int bm_umeng_common_gradient_green = 2131231003;
    public static final int bm_umeng_common_gradient_orange = 2131231004;
    public static final int bm_umeng_common_gradient_red = 2131231005;
    public static final int bm_umeng_fb_arrow_right = 2131231006;
    public static final int bm_umeng_fb_back_normal = 2131231007;
    public static final int bm_umeng_fb_back_selected = 2131231008;
    /**
     * The _selected and _selector variants on this line and the one above first differ at their
     * seventh letter, e before o. _selected therefore takes 2131231008 and _selector takes
     * 2131231009.
     */
    public static final int bm_umeng_fb_back_selector = 2131231009;
    public static final int bm_umeng_fb_bar_bg = 2131231010;
    public static final int bm_umeng_fb_btn_bg_selector = 2131231011;
    public static final int bm_umeng_fb_conversation_bg = 2131231012;
    public static final int bm_umeng_fb_gradient_green = 2131231013;
    public static final int bm_umeng_fb_gradient_orange = 2131231014;
    public static final int bm_umeng_fb_gray_frame = 2131231015;
    public static final int bm_umeng_fb_list_item = 2131231016;
    public static final int bm_umeng_fb_list_item_pressed = 2131231017;
    public static final int bm_umeng_fb_list_item_selector = 2131231018;
    public static final int bm_umeng_fb_logo = 2131231019;
    public static final int bm_umeng_fb_point_new = 2131231020;
    public static final int bm_umeng_fb_point_normal = 2131231021;
    public static final int bm_umeng_fb_reply_left_bg = 2131231022;
    public static final int bm_umeng_fb_reply_right_bg = 2131231023;
    public static final int bm_umeng_fb_see_list_normal = 2131231024;
    public static final int bm_umeng_fb_see_list_pressed = 2131231025;
    public static final int bm_umeng_fb_see_list_selector = 2131231026;
    public static final int bm_umeng_fb_statusbar_icon = 2131231027;
    public static final int bm_umeng_fb_submit_selector = 2131231028;
    public static final int bm_umeng_fb_tick_normal = 2131231029;
    public static final int bm_umeng_fb_tick_selected = 2131231030;
    public static final int bm_umeng_fb_tick_selector = 2131231031;
    public static final int bm_umeng_fb_top_banner = 2131231032;
    public static final int bm_umeng_fb_user_bubble = 2131231033;
    public static final int bm_umeng_fb_write_normal = 2131231034;
    public static final int bm_umeng_fb_write_pressed = 2131231035;
    public static final int bm_umeng_fb_write_selector = 2131231036;
    /**
     * The six check-state names below run off before on, and within each the order is focused,
     * plain, pressed. The plain form falls in the middle rather than first because its next word,
     * holo, sorts between focused and pressed: for example the off forms are 2131231037,
     * 2131231038 and 2131231039.
     */
    public static final int bm_umeng_update_btn_check_off_focused_holo_light = 2131231037;
    public static final int bm_umeng_update_btn_check_off_holo_light = 2131231038;
    public static final int bm_umeng_update_btn_check_off_pressed_holo_light = 2131231039;
    public static final int bm_umeng_update_btn_check_on_focused_holo_light = 2131231040;
    public static final int bm_umeng_update_btn_check_on_holo_light = 2131231041;
    public static final int bm_umeng_update_btn_check_on_pressed_holo_light = 2131231042;
    public static final int bm_umeng_update_button_cancel_bg_focused = 2131231043;
    public static final int bm_umeng_update_button_cancel_bg_normal = 2131231044;
    public static final int bm_umeng_update_button_cancel_bg_selector = 2131231045;
    public static final int bm_umeng_update_button_cancel_bg_tap = 2131231046;
    public static final int bm_umeng_update_button_check_selector = 2131231047;
    public static final int bm_umeng_update_button_close_bg_selector = 2131231048;
    public static final int bm_umeng_update_button_ok_bg_focused = 2131231049;
    public static final int bm_umeng_update_button_ok_bg_normal = 2131231050;
    public static final int bm_umeng_update_button_ok_bg_selector = 2131231051;
    public static final int bm_umeng_update_button_ok_bg_tap = 2131231052;
    public static final int bm_umeng_update_close_bg_normal = 2131231053;
    public static final int bm_umeng_update_close_bg_tap = 2131231054;
    public static final int bm_umeng_update_dialog_bg = 2131231055;
    public static final int bm_umeng_update_title_bg = 2131231056;
    public static final int bm_umeng_update_wifi_disable = 2131231057;
    /**
     * bm_underline_buttom_offset (2131231058) and bm_underline_top_offset (2131231059) are
     * distinct from bm_online_underline_buttom_offset and bm_online_underline_top_offset at
     * 2131230954 and 2131230955. The names differ only in the online segment, and since all four
     * are plain ints, using one pair in place of the other compiles without complaint.
     */
    public static final int bm_underline_buttom_offset = 2131231058;
    public static final int bm_underline_top_offset = 2131231059;
    public static final int bm_v_title_go = 2131231060;
    public static final int bm_v_title_like = 2131231061;
    public static final int bm_v_title_suggest = 2131231062;
    /**
     * The bm_video_ names repeat tails already used by plain bm_ names, for example bm_video_del
     * at 2131231067 against bm_del at 2131230869, and bm_video_video against video_video at
     * 2131231580. Each is its own constant with its own value.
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
    /**
     * Three sets of four names share the tails single_picture_selector_camera, _camera_press,
     * _gallery and _gallery_press. The bm_ set takes 2131230987 to 2131230990, the bm_video_ set
     * here takes 2131231073 to 2131231076, and the video_ set takes 2131231576 to 2131231579.
     * Within each set the order and the step of one are the same, but the sets start at unrelated
     * values.
     */
    public static final int bm_video_single_picture_selector_camera = 2131231073;
    public static final int bm_video_single_picture_selector_camera_press = 2131231074;
    public static final int bm_video_single_picture_selector_gallery = 2131231075;
    public static final int bm_video_single_picture_selector_gallery_press = 2131231076;
    public static final int bm_video_video = 2131231077;
    public static final int bm_vpi__tab_indicator = 2131231078;
    public static final int bm_vpi__tab_selected_focused_holo = 2131231079;
    public static final int bm_vpi__tab_selected_holo = 2131231080;
    public static final int bm_vpi__tab_selected_pressed_holo = 2131231081;
    public static final int bm_vpi__tab_unselected_focused_holo = 2131231082;
    public static final int bm_vpi__tab_unselected_holo = 2131231083;
    public static final int bm_vpi__tab_unselected_pressed_holo = 2131231084;
    public static final int bm_xml_photoselector_common_back = 2131231085;
    public static final int bm_xml_photoselector_common_camera = 2131231086;
    public static final int bm_xml_photoselector_common_deleteitem = 2131231087;
    public static final int bm_xml_photoselector_common_go = 2131231088;
    public static final int bm_xml_photoselector_common_remove_all = 2131231089;
    /**
     * bmback_new_version and its _press form, at 2131231090 and 2131231091, are distinct from
     * bm_back_new_version_new and bm_back_new_version_press_new at 2131230842 and 2131230843.
     */
    public static final int bmback_new_version = 2131231090;
    public static final int bmback_new_version_press = 2131231091;
    public static final int bmbtn_editphoto = 2131231092;
    public static final int bmsticker_del = 2131231093;
    public static final int bmsticker_zoom = 2131231094;
    /**
     * Skip of three numbers: bmsticker_zoom holds 2131231094 and this field holds 2131231098.
     */
    public static final int bottombar_alpha_blackbg = 2131231098;
    public static final int bottombar_alpha_whitebg = 2131231099;
    public static final int btn_ad_back_greenbutton = 2131231100;
    public static final int btn_ad_back_greybutton = 2131231101;
    public static final int btn_ad_btn_crad = 2131231102;
    public static final int btn_ad_btn_crad_w = 2131231103;
    public static final int btn_ad_gift_bottom = 2131231104;
    public static final int btn_edit_copy = 2131231105;
    public static final int btn_edit_edit = 2131231106;
    public static final int btn_edit_filter = 2131231107;
    public static final int btn_edit_frame = 2131231108;
    public static final int btn_edit_fx = 2131231109;
    public static final int btn_edit_sticker = 2131231110;
    public static final int btn_edit_text = 2131231111;
    public static final int btn_edit_time = 2131231112;
    public static final int btn_edit_time2 = 2131231113;
    public static final int btn_edit_transfer = 2131231114;
    public static final int btn_editphoto = 2131231115;
    public static final int btn_frame_back = 2131231116;
    public static final int btn_frame_play = 2131231117;
    public static final int btn_play_view = 2131231118;
    public static final int btn_radio = 2131231119;
    public static final int btn_record_effect = 2131231120;
    public static final int btn_trans_random = 2131231121;
    public static final int btn_trans_random_press = 2131231122;
    public static final int bubble = 2131231123;
    public static final int button_main_color_bg = 2131231124;
    /**
     * Widest skip so far: button_main_color_bg holds 2131231124 and circle holds 2131231156, 32
     * apart, so none of the 31 values between them is held by a field of this class.
     */
    public static final int circle = 2131231156;
    /**
     * These 19 names with a shared prefix take 2131231157 to 2131231175 in an unbroken run. Within
     * each dark or light form, the bare name comes before its _focused, _normal and
     * _normal_background forms because it is a prefix of them.
     */
    public static final int common_full_open_on_phone = 2131231157;
    public static final int common_google_signin_btn_icon_dark = 2131231158;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231159;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231160;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231161;
    public static final int common_google_signin_btn_icon_disabled = 2131231162;
    public static final int common_google_signin_btn_icon_light = 2131231163;
    public static final int common_google_signin_btn_icon_light_focused = 2131231164;
    public static final int common_google_signin_btn_icon_light_normal = 2131231165;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231166;
    public static final int common_google_signin_btn_text_dark = 2131231167;
    public static final int common_google_signin_btn_text_dark_focused = 2131231168;
    public static final int common_google_signin_btn_text_dark_normal = 2131231169;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231170;
    public static final int common_google_signin_btn_text_disabled = 2131231171;
    public static final int common_google_signin_btn_text_light = 2131231172;
    public static final int common_google_signin_btn_text_light_focused = 2131231173;
    public static final int common_google_signin_btn_text_light_normal = 2131231174;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231175;
    public static final int del = 2131231176;
    public static final int design_bottom_navigation_item_background = 2131231177;
    public static final int design_fab_background = 2131231178;
    public static final int design_ic_visibility = 2131231179;
    public static final int design_snackbar_background = 2131231180;
    public static final int dialog_cancel = 2131231181;
    public static final int dialog_native_ad_bg = 2131231182;
    public static final int dir_back_icon = 2131231183;
    public static final int dir_doc_icon = 2131231184;
    public static final int dir_icon = 2131231185;
    public static final int dir_root_icon = 2131231186;
    public static final int download = 2131231187;
    public static final int download_dialog_drawable = 2131231188;
    public static final int download_done = 2131231189;
    public static final int download_orange = 2131231190;
    public static final int edit_back = 2131231192;
    /**
     * Skip of thirteen numbers: edit_back holds 2131231192 and finish holds 2131231206.
     */
    public static final int finish = 2131231206;
    /**
     * Each fit_ name is followed by its _press form one above it, from fit_fit at 2131231207 and
     * fit_fit_press at 2131231208 through fit_shadow at 2131231215 and fit_shadow_press at
     * 2131231216, because here no other name sorts between a name and its _press form. The
     * xml_fit_ names at 2131231591 to 2131231595 are separate constants, placed far away by their
     * leading xml_.
     */
    public static final int fit_fit = 2131231207;
    public static final int fit_fit_press = 2131231208;
    public static final int fit_full = 2131231209;
    public static final int fit_full_press = 2131231210;
    public static final int fit_landspace = 2131231211;
    public static final int fit_landspace_press = 2131231212;
    public static final int fit_original = 2131231213;
    public static final int fit_original_press = 2131231214;
    public static final int fit_shadow = 2131231215;
    public static final int fit_shadow_press = 2131231216;
    public static final int flares = 2131231217;
    public static final int flower = 2131231218;
    public static final int flower2 = 2131231219;
    public static final int frame_back = 2131231220;
    public static final int frame_back_press = 2131231221;
    public static final int frame_play = 2131231222;
    public static final int frame_play_press = 2131231223;
    public static final int gif_download_icon = 2131231224;
    public static final int gif_group_icon = 2131231225;
    /**
     * Zero-padded suffixes keep text order and number order the same. giftad_0001 through
     * giftad_0012 hold 2131231226 through 2131231237, so each giftad_ value is 2131231225 plus its
     * suffix. The unpadded bm_process_dlg_icon_ names break that relation after 1.
     */
    public static final int giftad_0001 = 2131231226;
    public static final int giftad_0002 = 2131231227;
    public static final int giftad_0003 = 2131231228;
    public static final int giftad_0004 = 2131231229;
    public static final int giftad_0005 = 2131231230;
    public static final int giftad_0006 = 2131231231;
    public static final int giftad_0007 = 2131231232;
    public static final int giftad_0008 = 2131231233;
    public static final int giftad_0009 = 2131231234;
    public static final int giftad_0010 = 2131231235;
    public static final int giftad_0011 = 2131231236;
    public static final int giftad_0012 = 2131231237;
    public static final int giphy_logo = 2131231238;
    public static final int googleg_disabled_color_18 = 2131231239;
    public static final int googleg_standard_color_18 = 2131231240;
    public static final int heart = 2131231241;
    public static final int heart_fly = 2131231242;
    public static final int heart_rate = 2131231243;
    public static final int hlv_overscroll_edge = 2131231244;
    public static final int hlv_overscroll_glow = 2131231245;
    /**
     * Two skips close together: hlv_overscroll_glow is 2131231245 and home_recommend is
     * 2131231249, then home_record_icon at 2131231250 is followed by home_record_new at
     * 2131231252.
     */
    public static final int home_recommend = 2131231249;
    public static final int home_record_icon = 2131231250;
    public static final int home_record_new = 2131231252;
    /**
     * Skip of 29 numbers: home_record_new holds 2131231252 and this field holds 2131231282. homt_
     * sorts after every home_ name because t follows e.
     */
    public static final int homt_btn_record_bg = 2131231282;
    public static final int ic_ad = 2131231284;
    public static final int ic_app_main = 2131231285;
    public static final int ic_archive = 2131231286;
    public static final int ic_audio_24dp = 2131231287;
    public static final int ic_back = 2131231288;
    public static final int ic_block_white = 2131231289;
    public static final int ic_clear = 2131231290;
    public static final int ic_close = 2131231291;
    public static final int ic_close_dialog_back = 2131231292;
    public static final int ic_delete = 2131231293;
    public static final int ic_delete_new = 2131231294;
    public static final int ic_done = 2131231295;
    public static final int ic_folder_open = 2131231296;
    /**
     * Skip of two numbers: ic_folder_open is 2131231296 and ic_menu_about is 2131231299.
     */
    public static final int ic_menu_about = 2131231299;
    public static final int ic_menu_follow = 2131231300;
    public static final int ic_menu_rate = 2131231301;
    public static final int ic_menu_share = 2131231302;
    public static final int ic_nav = 2131231303;
    public static final int ic_nav_app = 2131231304;
    public static final int ic_radio = 2131231305;
    public static final int ic_radio_checked = 2131231306;
    public static final int ic_search = 2131231307;
    public static final int ic_select_dir = 2131231308;
    public static final int ic_sticker_lock = 2131231309;
    public static final int ic_top_back = 2131231310;
    public static final int ic_top_back_press = 2131231311;
    public static final int image_list_item_bg = 2131231313;
    public static final int img_add_music = 2131231314;
    public static final int img_change_music = 2131231315;
    public static final int img_check = 2131231316;
    public static final int img_check_pressed = 2131231317;
    public static final int img_check_square = 2131231318;
    public static final int img_check_square_press = 2131231319;
    public static final int img_confirm_bg = 2131231320;
    public static final int img_dialogadview_close = 2131231321;
    /**
     * Skip of one number: img_dialogadview_close is 2131231321 and this field is 2131231323. Its
     * _on twin follows directly, since off sorts before on.
     */
    public static final int img_edit_animation_off = 2131231323;
    public static final int img_edit_animation_on = 2131231324;
    public static final int img_edit_copy = 2131231325;
    public static final int img_edit_copy_press = 2131231326;
    public static final int img_edit_edit = 2131231327;
    public static final int img_edit_edit_press = 2131231328;
    public static final int img_edit_filter = 2131231329;
    public static final int img_edit_filter_press = 2131231330;
    public static final int img_edit_frame = 2131231331;
    public static final int img_edit_frame_press = 2131231332;
    public static final int img_edit_fx = 2131231333;
    public static final int img_edit_fx_press = 2131231334;
    public static final int img_edit_sticker = 2131231335;
    public static final int img_edit_sticker_press = 2131231336;
    public static final int img_edit_text = 2131231337;
    public static final int img_edit_text_press = 2131231338;
    /**
     * Here a name and its _press form are not one apart. img_edit_time is 2131231339,
     * img_edit_time_disable is 2131231340 and img_edit_time_press is 2131231341, because disable
     * sorts before press. The step of one in the other img_edit_ pairs, such as img_edit_copy at
     * 2131231325 and img_edit_copy_press at 2131231326, only reflects that no third name falls
     * between them; the class keeps no such rule.
     */
    public static final int img_edit_time = 2131231339;
    public static final int img_edit_time_disable = 2131231340;
    public static final int img_edit_time_press = 2131231341;
    public static final int img_edit_transfer = 2131231342;
    public static final int img_edit_transfer_press = 2131231343;
    public static final int img_filter_like = 2131231344;
    public static final int img_filter_like_selected = 2131231345;
    public static final int img_giftad_refresh = 2131231346;
    public static final int img_gradient_change = 2131231347;
    public static final int img_item_select = 2131231348;
    public static final int img_leftmenu_btn = 2131231349;
    public static final int img_masic_tips = 2131231350;
    public static final int img_pull_down = 2131231351;
    public static final int img_red_point = 2131231352;
    public static final int img_reslockicon = 2131231353;
    public static final int img_right_arrow = 2131231354;
    public static final int img_setting = 2131231355;
    public static final int img_stickerbar_morestore = 2131231356;
    public static final int img_stickerstore_adlock = 2131231357;
    public static final int img_stikcerbar_setting = 2131231358;
    public static final int img_swipe_tips_finger = 2131231359;
    public static final int img_trans_config = 2131231360;
    public static final int img_watermask = 2131231361;
    public static final int img_wm_close = 2131231362;
    public static final int img_wrap_watermark = 2131231363;
    public static final int img_xlbstickerbar_setting_order = 2131231364;
    public static final int imglike = 2131231365;
    public static final int inshot_video_thumb = 2131231366;
    public static final int item_add = 2131231367;
    /**
     * Skip of three numbers: item_add is 2131231367 and lib_edit_edit is 2131231371.
     */
    public static final int lib_edit_edit = 2131231371;
    public static final int lib_edit_edit_fit_bg = 2131231372;
    public static final int lib_edit_filter = 2131231373;
    public static final int lib_edit_trans2 = 2131231374;
    public static final int lib_editor_edit = 2131231375;
    public static final int lib_editor_effect = 2131231376;
    public static final int lib_editor_gif = 2131231377;
    public static final int lib_editor_music = 2131231378;
    public static final int lib_editor_sticker = 2131231379;
    public static final int lib_editor_text = 2131231380;
    public static final int lib_editor_theme = 2131231381;
    public static final int lib_editor_time = 2131231382;
    public static final int lib_video_edit_cut = 2131231383;
    public static final int lips = 2131231384;
    public static final int listview_divider = 2131231385;
    /**
     * Skip of twelve numbers: listview_divider is 2131231385 and this field is 2131231398.
     */
    public static final int material_load_default = 2131231398;
    public static final int mosaic_eraser = 2131231399;
    public static final int mosaic_eraser_select = 2131231400;
    public static final int mosaic_redo = 2131231401;
    public static final int mosaic_redo_select = 2131231402;
    public static final int mosaic_undo = 2131231403;
    public static final int mosaic_undo_select = 2131231404;
    /**
     * The music_ names skip twice: mosaic_undo_select at 2131231404 is followed by this field at
     * 2131231406, and music_starttime_seekbar at 2131231408 is followed by music_volume_seekbar at
     * 2131231410.
     */
    public static final int music_double_seekbar_thumb = 2131231406;
    public static final int music_play_pause_selector = 2131231407;
    public static final int music_starttime_seekbar = 2131231408;
    public static final int music_volume_seekbar = 2131231410;
    public static final int navigation_empty_icon = 2131231411;
    /**
     * From here to notify_panel_notification_icon_bg, twelve fields fill 2131231413 to 2131231424
     * without a skip. notify_ follows every notification_ name because the sixth letters differ, y
     * after i.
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
    public static final int online_download_btn_background = 2131231425;
    public static final int particle_music = 2131231426;
    public static final int particle_snow = 2131231427;
    public static final int play_from_cut = 2131231428;
    /**
     * point_mosaic_path_1 and _2, at 2131231429 and 2131231430, bear no relation in value to
     * xml_path_width_point at 2131231600 or to the mosaic_ names at 2131231399 to 2131231404; only
     * the leading characters decide where a name lands.
     */
    public static final int point_mosaic_path_1 = 2131231429;
    public static final int point_mosaic_path_2 = 2131231430;
    public static final int progress_share_style = 2131231431;
    public static final int progress_style = 2131231432;
    public static final int progress_style2 = 2131231433;
    public static final int progress_style3 = 2131231434;
    /**
     * The radio_ and radius_ names take 2131231435 to 2131231445 in one run. radius_bg3
     * (2131231439) precedes radius_btn (2131231440) because g precedes t.
     */
    public static final int radio_btn_check = 2131231435;
    public static final int radio_btn_uncheck = 2131231436;
    public static final int radius_bg = 2131231437;
    public static final int radius_bg2 = 2131231438;
    public static final int radius_bg3 = 2131231439;
    public static final int radius_btn = 2131231440;
    public static final int radius_btn2 = 2131231441;
    public static final int radius_btn3 = 2131231442;
    public static final int radius_btn4 = 2131231443;
    public static final int radius_btn5 = 2131231444;
    public static final int radius_btn6 = 2131231445;
    /**
     * Skip of fourteen numbers: radius_btn6 is 2131231445 and rose is 2131231460.
     */
    public static final int rose = 2131231460;
    /**
     * Skip of two numbers: rose is 2131231460 and save_radio_btn is 2131231463.
     */
    public static final int save_radio_btn = 2131231463;
    public static final int search = 2131231464;
    public static final int seekbar = 2131231465;
    public static final int seekbar_background = 2131231466;
    public static final int seekbar_selected_background = 2131231467;
    public static final int seekthumb = 2131231468;
    /**
     * Skip of three numbers: seekthumb is 2131231468 and selector_check_box is 2131231472.
     */
    public static final int selector_check_box = 2131231472;
    public static final int selector_check_square_box = 2131231473;
    public static final int setting_delete_icon = 2131231474;
    public static final int setting_drag_icon = 2131231475;
    public static final int shadow_alpha_seekbar = 2131231476;
    public static final int shadow_alpha_seekbar_color = 2131231477;
    public static final int solid_not_normal_usually = 2131231478;
    /**
     * Skip of one number: solid_not_normal_usually is 2131231478 and square_back is 2131231480.
     */
    public static final int square_back = 2131231480;
    public static final int square_back_press = 2131231481;
    /**
     * The ss_ names run without a skip from 2131231482 here to ss_top_share_press at 2131231518,
     * 37 fields on 37 values.
     */
    public static final int ss_add_btn = 2131231482;
    public static final int ss_bg_color = 2131231483;
    public static final int ss_cut_left = 2131231484;
    public static final int ss_cut_right = 2131231485;
    public static final int ss_img_item_del = 2131231486;
    public static final int ss_img_item_del2 = 2131231487;
    public static final int ss_music_control_delete = 2131231488;
    public static final int ss_music_control_icon = 2131231489;
    public static final int ss_music_control_volume = 2131231490;
    public static final int ss_music_icon_pause = 2131231491;
    public static final int ss_music_icon_play = 2131231492;
    public static final int ss_music_right_arr = 2131231493;
    public static final int ss_music_volume_thumb2 = 2131231494;
    public static final int ss_pause = 2131231495;
    public static final int ss_play = 2131231496;
    public static final int ss_play_press = 2131231497;
    public static final int ss_push_down_arr = 2131231498;
    public static final int ss_push_up_arr = 2131231499;
    public static final int ss_seek_start = 2131231500;
    public static final int ss_seek_start_press = 2131231501;
    public static final int ss_share_email = 2131231502;
    public static final int ss_share_facebook = 2131231503;
    public static final int ss_share_instagram = 2131231504;
    public static final int ss_share_more = 2131231505;
    public static final int ss_share_setting = 2131231506;
    public static final int ss_share_twitter = 2131231507;
    public static final int ss_share_whatsapp = 2131231508;
    public static final int ss_share_youtube = 2131231509;
    public static final int ss_sticker_add = 2131231510;
    public static final int ss_sticker_add_press = 2131231511;
    /**
     * ss_top_back is 2131231512, but ss_top_back_press is 2131231516, four above it.
     * ss_top_back_home, ss_top_back_home_press and ss_top_back_new all extend ss_top_back and sort
     * before _press, so they take the three values in between.
     */
    public static final int ss_top_back = 2131231512;
    public static final int ss_top_back_home = 2131231513;
    public static final int ss_top_back_home_press = 2131231514;
    public static final int ss_top_back_new = 2131231515;
    public static final int ss_top_back_press = 2131231516;
    public static final int ss_top_share = 2131231517;
    public static final int ss_top_share_press = 2131231518;
    /**
     * start through start4 hold 2131231519 to 2131231522. The bare start comes first because it is
     * a prefix of the rest, and start2 follows directly.
     */
    public static final int start = 2131231519;
    public static final int start2 = 2131231520;
    public static final int start3 = 2131231521;
    public static final int start4 = 2131231522;
    /**
     * There are skips on both sides of the sticker_ names: start4 at 2131231522 is followed by
     * sticker_del at 2131231525, and sticker_zoom at 2131231526 by stroke_not_normal_usually at
     * 2131231528. sticker_del and sticker_zoom are separate from bmsticker_del and bmsticker_zoom
     * at 2131231093 and 2131231094, and from bm_img_sticker_delete at 2131230925.
     */
    public static final int sticker_del = 2131231525;
    public static final int sticker_zoom = 2131231526;
    public static final int stroke_not_normal_usually = 2131231528;
    /**
     * sub_tool_apply (2131231529) and xml_sub_tool_apply (2131231612) share a tail but sit 83
     * apart. Related-looking names cluster only when they share their leading characters.
     */
    public static final int sub_tool_apply = 2131231529;
    public static final int sub_tool_apply_press = 2131231530;
    public static final int sub_tool_cancel = 2131231531;
    public static final int sub_tool_cancel_press = 2131231532;
    public static final int switch_color_thumb = 2131231533;
    public static final int switch_color_track = 2131231534;
    public static final int switch_gray_thumb = 2131231535;
    public static final int switch_gray_track = 2131231536;
    public static final int switch_thumb_selector = 2131231537;
    public static final int switch_track_selector = 2131231538;
    public static final int text_seekbar_button = 2131231539;
    public static final int theme_apply_icon = 2131231540;
    public static final int theme_download_icon = 2131231541;
    public static final int theme_store = 2131231542;
    public static final int thumb = 2131231543;
    public static final int time_seekbar_thumb = 2131231544;
    /**
     * top_cancel and top_ok each have a _sel form one above them: 2131231545 and 2131231546, then
     * 2131231547 and 2131231548. xml_top_cancel and xml_top_ok, at 2131231614 and 2131231615, are
     * separate constants.
     */
    public static final int top_cancel = 2131231545;
    public static final int top_cancel_sel = 2131231546;
    public static final int top_ok = 2131231547;
    public static final int top_ok_sel = 2131231548;
    public static final int translucent_background = 2131231549;
    /**
     * Skip of two numbers: translucent_background is 2131231549 and this field is 2131231552. The
     * v2_ names sort after translucent_ and before video_ because the digit 2 precedes every
     * letter.
     */
    public static final int v2_toolbox_btn_scroll_normal_bg = 2131231552;
    public static final int v2_toolbox_card_btn_bg = 2131231553;
    public static final int v2_toolbox_scroll_card_btn_bg = 2131231554;
    public static final int video_album_list_divider = 2131231555;
    public static final int video_blur = 2131231556;
    public static final int video_btn_single_picture_select_camera = 2131231557;
    public static final int video_btn_single_picture_select_gallery = 2131231558;
    public static final int video_cut = 2131231559;
    public static final int video_cut_disable = 2131231560;
    public static final int video_cut_left = 2131231561;
    public static final int video_cut_right = 2131231562;
    /**
     * The video_ names skip twice: video_cut_right at 2131231562 is followed by video_flip at
     * 2131231564, and video_ly_shadow_icon at 2131231568 by video_reverse at 2131231572.
     */
    public static final int video_flip = 2131231564;
    public static final int video_flip_v = 2131231565;
    public static final int video_ly_fit_icon = 2131231566;
    public static final int video_ly_full_icon = 2131231567;
    public static final int video_ly_shadow_icon = 2131231568;
    public static final int video_reverse = 2131231572;
    public static final int video_reverse_disable = 2131231573;
    public static final int video_rotate = 2131231574;
    public static final int video_rotate_left = 2131231575;
    public static final int video_single_picture_selector_camera = 2131231576;
    public static final int video_single_picture_selector_camera_press = 2131231577;
    public static final int video_single_picture_selector_gallery = 2131231578;
    public static final int video_single_picture_selector_gallery_press = 2131231579;
    public static final int video_video = 2131231580;
    /**
     * whatsnew_close (2131231581) precedes white_radius (2131231582) because the third letters
     * differ, a before i.
     */
    public static final int whatsnew_close = 2131231581;
    public static final int white_radius = 2131231582;
    public static final int window_background_statusbar_toolbar_tab = 2131231583;
    /**
     * The xml_ names run from 2131231584 here to xml_viewpager_circle at 2131231617. Their only
     * skip follows xml_radio_btn at 2131231603.
     */
    public static final int xml_btn_stickerbar_added = 2131231584;
    public static final int xml_btn_stickerbar_setting_delete = 2131231585;
    public static final int xml_edit_show_animation = 2131231586;
    public static final int xml_edit_video_cut = 2131231587;
    public static final int xml_edit_video_reverse = 2131231588;
    public static final int xml_edit_video_rotate = 2131231589;
    public static final int xml_filter_ui_like = 2131231590;
    public static final int xml_fit_fit = 2131231591;
    public static final int xml_fit_full = 2131231592;
    public static final int xml_fit_landspace = 2131231593;
    public static final int xml_fit_original = 2131231594;
    public static final int xml_fit_shadow = 2131231595;
    public static final int xml_lockad_native_bg = 2131231596;
    public static final int xml_mosaic_eraser = 2131231597;
    public static final int xml_mosaic_redo = 2131231598;
    public static final int xml_mosaic_undo = 2131231599;
    public static final int xml_path_width_point = 2131231600;
    public static final int xml_play_pause_selector = 2131231601;
    public static final int xml_push_up_down = 2131231602;
    public static final int xml_radio_btn = 2131231603;
    /**
     * Skip of one number: xml_radio_btn is 2131231603 and this field is 2131231605.
     */
    public static final int xml_share_instagram = 2131231605;
    public static final int xml_square_back = 2131231606;
    public static final int xml_ss_sticker_add = 2131231607;
    public static final int xml_ss_sticker_add2 = 2131231608;
    public static final int xml_ss_top_back = 2131231609;
    public static final int xml_ss_top_share = 2131231610;
    public static final int xml_stickerbar_redpoint = 2131231611;
    public static final int xml_sub_tool_apply = 2131231612;
    public static final int xml_sub_tool_cancel = 2131231613;
    public static final int xml_top_cancel = 2131231614;
    public static final int xml_top_ok = 2131231615;
    public static final int xml_trans_random = 2131231616;
    public static final int xml_viewpager_circle = 2131231617;
    /**
     * The xrefresh_ names follow every xml_ name because r follows m.
     */
    public static final int xrefresh_ok = 2131231618;
    /**
     * Highest value, 2131231619. The class's 762 fields span 2131230721 to 2131231619, a range of
     * 899 numbers, so 137 numbers inside that range belong to no field here. Checking an int
     * against the lowest and highest values therefore cannot confirm that it equals one of these
     * fields.
     */
    public static final int xrefreshview_arrow = 2131231619;
}
