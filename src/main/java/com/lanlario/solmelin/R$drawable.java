/*
 * Maps drawable names to fixed int identifiers through 899 public static final int fields and
 * carries no behaviour beyond holding those numbers. The field names appear in ASCII order, and
 * the values climb by exactly one from 2131230721 at the first field to 2131231619 at the last. A
 * field's value is therefore 2131230721 plus its zero-based position in the list. There is no
 * mutable state, no method that does work, and no call order to respect; readers just name a field
 * and receive its number.
 */
package com.lanlario.solmelin;

/**
 * Declared final, so it cannot be subclassed, and every field is static, so code reads a value as
 * R$drawable.name without creating an object. Each field is a static final int set from a literal,
 * which makes it a Java constant expression. The compiler copies such a value into any class that
 * reads it, so a class compiled against this one keeps the old number if a value here changes,
 * until that class is recompiled too. The same property lets these fields serve as switch case
 * labels, and the values are all distinct, so no two of them can clash as labels.
 */
public final class R$drawable {

    /**
     * Position 0 is the base of the numbering. Two fields further down,
     * abc_btn_borderless_material is at position 2 and holds 2131230721 + 2 = 2131230723. Every
     * other field follows the same rule, so a value can be checked against its place in the list.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230721;

    public static final int abc_action_bar_item_background_material = 2131230722;

    public static final int abc_btn_borderless_material = 2131230723;

    public static final int abc_btn_check_material = 2131230724;

    /**
     * The numeric suffixes are compared as characters, not as numbers. They sort correctly here
     * only because both carry the same three-digit width: 000 comes before 015, giving 2131230725
     * and 2131230726.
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

    /**
     * The names ending in holo_dark come before the matching names ending in holo_light because
     * 'd' sorts below 'l'. Within each such pair the light variant is the dark value plus one, for
     * example 2131230768 and 2131230769.
     */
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
     * This is the last of the 83 abc_-prefixed fields. That run is contiguous from 2131230721 to
     * 2131230803, and no other field in the class carries the prefix, so the whole group fits
     * inside that span.
     */
    public static final int abc_vector_test = 2131230803;

    /**
     * add_res follows abc_vector_test because 'd' sorts after 'b' at the second character. Its
     * value, 2131230804, is one past the end of the abc_ block, or 2131230721 + 83.
     */
    public static final int add_res = 2131230804;

    public static final int add_sticker = 2131230805;

    public static final int add_video = 2131230806;

    public static final int album_list_divider = 2131230807;

    public static final int ani_home_giftad = 2131230808;

    public static final int ani_home_top_giftad = 2131230809;

    public static final int app_del = 2131230810;

    public static final int app_dialog_title_bg = 2131230811;

    public static final int back_home = 2131230812;

    public static final int back_normal = 2131230813;

    public static final int back_pressed = 2131230814;

    public static final int basic_mian_bg_color = 2131230815;

    public static final int basic_selector_color = 2131230816;

    /**
     * Start of the 22 bg_-prefixed fields, which run from 2131230817 to 2131230838. They sit after
     * basic_selector_color because 'g' sorts above 'a' at the second character.
     */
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
     * Start of the longest contiguous prefix run: 250 fields beginning with bm_, holding
     * 2131230840 through 2131231089. The run ends at bm_xml_photoselector_common_remove_all. After
     * it come names spelled bm followed directly by a letter, which sort later because the
     * underscore (code 95) is below every lowercase letter.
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
     * The label suffixes sort as text: 10, 10_2, 11, 11_2, 12, 14, 14_2 and then up to 19, before
     * 2 appears. So bm_img_label_10 holds 2131230884, while bm_img_label_2 holds the larger
     * 2131230896. The digits in a name give no ordering of the values.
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

    /**
     * bm_img_label_2 comes after bm_img_label_19 because '1' sorts below '2'. It comes before
     * bm_img_label_20 because a name sorts ahead of any longer name that begins with it. Its
     * value, 2131230896, is the one between those two neighbours.
     */
    public static final int bm_img_label_2 = 2131230896;

    public static final int bm_img_label_20 = 2131230897;

    public static final int bm_img_label_21 = 2131230898;

    public static final int bm_img_label_3 = 2131230899;

    public static final int bm_img_label_4 = 2131230900;

    public static final int bm_img_label_7 = 2131230901;

    public static final int bm_img_label_8 = 2131230902;

    public static final int bm_img_label_9 = 2131230903;

    /**
     * The _2 companion of label 9 is its base value plus one, 2131230903 to 2131230904. The same
     * holds for 10, 11 and 14, where the companion immediately follows its base.
     */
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

    /**
     * bm_off sits before bm_on because 'f' sorts below 'n'. The pair holds 2131230944 and
     * 2131230945, so the off entry is the lower number of the two.
     */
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
     * The animation entry sorts ahead of its frames because "anim" precedes "icon" at the first
     * differing letter. It takes 2131230962, just before the frame block.
     */
    public static final int bm_process_dlg_anim = 2131230962;

    /**
     * The twelve frame fields hold 2131230963 to 2131230974, but in text order: icon_0 is
     * 2131230963, icon_1 is 2131230964, icon_10 is 2131230965, icon_11 is 2131230966, and icon_2
     * is 2131230967. To walk the frames by their digit, code must name each field and cannot add
     * an offset to icon_0.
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

    /**
     * icon_9 ends the frame block at 2131230974, which is 2131230963 + 11. Eleven steps cover all
     * twelve frames, so the block has no holes even though its digit order is scrambled.
     */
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

    /**
     * Crossing the round number is just position arithmetic: this field is at position 279, and
     * 2131230721 + 279 = 2131231000. The field above it holds 2131230999.
     */
    public static final int bm_text_seekbar_button = 2131231000;

    public static final int bm_text_tool_bar_shape = 2131231001;

    public static final int bm_textcolorbg = 2131231002;

    /**
     * Start of the 55 bm_umeng_ fields, holding 2131231003 to 2131231057. They split into 3
     * common_ entries, then 31 fb_ entries starting at 2131231006, then 21 update_ entries
     * starting at 2131231037. The sub-groups are in the order c, f, u.
     */
    public static final int bm_umeng_common_gradient_green = 2131231003;

    public static final int bm_umeng_common_gradient_orange = 2131231004;

    public static final int bm_umeng_common_gradient_red = 2131231005;

    public static final int bm_umeng_fb_arrow_right = 2131231006;

    public static final int bm_umeng_fb_back_normal = 2131231007;

    public static final int bm_umeng_fb_back_selected = 2131231008;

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
     * The six check variants sort by state word: off before on, and within each, focused before
     * holo before pressed, because 'f' is below 'h' and 'h' is below 'p'. So off_focused is
     * 2131231037 and on_pressed is 2131231042.
     */
    public static final int bm_umeng_update_btn_check_off_focused_holo_light = 2131231037;

    public static final int bm_umeng_update_btn_check_off_holo_light = 2131231038;

    public static final int bm_umeng_update_btn_check_off_pressed_holo_light = 2131231039;

    public static final int bm_umeng_update_btn_check_on_focused_holo_light = 2131231040;

    public static final int bm_umeng_update_btn_check_on_holo_light = 2131231041;

    public static final int bm_umeng_update_btn_check_on_pressed_holo_light = 2131231042;

    /**
     * The cancel button fields sort as focused, normal, selector and then tap, so the selector
     * entry at 2131231045 lands between the state images rather than before or after them.
     */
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

    public static final int bm_underline_buttom_offset = 2131231058;

    public static final int bm_underline_top_offset = 2131231059;

    public static final int bm_v_title_go = 2131231060;

    public static final int bm_v_title_like = 2131231061;

    public static final int bm_v_title_suggest = 2131231062;

    /**
     * Start of the 15 bm_video_ fields, holding 2131231063 to 2131231077. Several share a suffix
     * with a bm_ field higher up, such as the album list divider: bm_album_list_divider is
     * 2131230841 while bm_video_album_list_divider is 2131231063. There is no fixed offset between
     * such pairs.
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

    /**
     * The seven bm_vpi__ fields, holding 2131231078 to 2131231084, sort before bm_xml_ because 'v'
     * is below 'x'. The doubled underscore in the name changes nothing about their place among
     * themselves.
     */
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
     * bmback_new_version follows bm_xml_photoselector_common_remove_all because the underscore
     * (code 95) sorts below 'b' (code 98). Its value, 2131231090, is one past the end of the
     * 250-field bm_ run.
     */
    public static final int bmback_new_version = 2131231090;

    public static final int bmback_new_version_press = 2131231091;

    public static final int bmbtn_editphoto = 2131231092;

    public static final int bmsticker_del = 2131231093;

    public static final int bmsticker_zoom = 2131231094;

    /**
     * border comes after bmsticker_zoom because 'o' sorts above 'm' at the second character. It
     * takes 2131231095.
     */
    public static final int border = 2131231095;

    public static final int bottom_music_view_item_bg = 2131231096;

    public static final int bottom_music_view_item_text_bg = 2131231097;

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

    public static final int cancel = 2131231125;

    /**
     * Start of the 30 canvas_ fields, holding 2131231126 to 2131231155, made up of 15 base names
     * each followed by its _pressed form at base plus one. canvas_16_9 sorts before canvas_1_1
     * because '6' (code 54) is below the underscore (code 95), giving 2131231126 against
     * 2131231128.
     */
    public static final int canvas_16_9 = 2131231126;

    public static final int canvas_16_9_pressed = 2131231127;

    public static final int canvas_1_1 = 2131231128;

    public static final int canvas_1_1_pressed = 2131231129;

    public static final int canvas_1_2 = 2131231130;

    public static final int canvas_1_2_pressed = 2131231131;

    public static final int canvas_2_1 = 2131231132;

    public static final int canvas_2_1_pressed = 2131231133;

    public static final int canvas_3_4 = 2131231134;

    public static final int canvas_3_4_pressed = 2131231135;

    public static final int canvas_3_5 = 2131231136;

    public static final int canvas_3_5_pressed = 2131231137;

    public static final int canvas_4_3 = 2131231138;

    public static final int canvas_4_3_pressed = 2131231139;

    public static final int canvas_4_5 = 2131231140;

    public static final int canvas_4_5_pressed = 2131231141;

    public static final int canvas_5_3 = 2131231142;

    public static final int canvas_5_3_pressed = 2131231143;

    public static final int canvas_5_4 = 2131231144;

    public static final int canvas_5_4_pressed = 2131231145;

    /**
     * canvas_9_16 sorts after canvas_5_4 because '9' is above '5'. All the digit-led names come
     * before canvas_fill, because digits sort below lowercase letters.
     */
    public static final int canvas_9_16 = 2131231146;

    public static final int canvas_9_16_pressed = 2131231147;

    public static final int canvas_fill = 2131231148;

    public static final int canvas_fill_pressed = 2131231149;

    public static final int canvas_fit = 2131231150;

    public static final int canvas_fit_pressed = 2131231151;

    public static final int canvas_full = 2131231152;

    public static final int canvas_full_pressed = 2131231153;

    public static final int canvas_src = 2131231154;

    public static final int canvas_src_pressed = 2131231155;

    public static final int circle = 2131231156;

    public static final int common_full_open_on_phone = 2131231157;

    /**
     * Start of the 18 common_google_signin_btn_ fields, holding 2131231158 to 2131231175. The
     * icon_ names all come before the text_ names because 'i' is below 't'. Inside each, dark
     * comes before disabled, which comes before light, following the letters after the shared "d".
     */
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

    /**
     * del is 2131231176, one past the last sign-in field. common_ ends its block because 'e' is
     * above 'o' at the second character.
     */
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

    public static final int edit = 2131231191;

    public static final int edit_back = 2131231192;

    public static final int edit_copy = 2131231193;

    public static final int edit_cut = 2131231194;

    public static final int edit_delete = 2131231195;

    public static final int edit_filph = 2131231196;

    public static final int edit_filpv = 2131231197;

    public static final int edit_rotate = 2131231198;

    public static final int editor = 2131231199;

    public static final int editor_activity_transition = 2131231200;

    public static final int editor_tz = 2131231201;

    public static final int effect = 2131231202;

    public static final int effect_activity_transition = 2131231203;

    public static final int effect_tz = 2131231204;

    public static final int filter = 2131231205;

    public static final int finish = 2131231206;

    /**
     * Start of the ten fit_ fields, holding 2131231207 to 2131231216. They form five base names,
     * each followed immediately by its _press form at base plus one, for example fit_fit
     * 2131231207 and fit_fit_press 2131231208.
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

    /**
     * flower comes before flower2 because a name sorts ahead of any longer name that begins with
     * it. They hold 2131231218 and 2131231219.
     */
    public static final int flower = 2131231218;

    public static final int flower2 = 2131231219;

    public static final int frame_back = 2131231220;

    public static final int frame_back_press = 2131231221;

    public static final int frame_play = 2131231222;

    public static final int frame_play_press = 2131231223;

    public static final int gif_download_icon = 2131231224;

    public static final int gif_group_icon = 2131231225;

    /**
     * The twelve giftad_ frames hold 2131231226 to 2131231237. Because their numbers are
     * zero-padded to four digits, text order matches numeric order, and giftad_000k equals
     * 2131231225 + k. For example, giftad_0012 is 2131231225 + 12 = 2131231237.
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

    public static final int home_button_ad = 2131231246;

    public static final int home_editor_icon = 2131231247;

    public static final int home_editor_icon_big = 2131231248;

    public static final int home_recommend = 2131231249;

    public static final int home_record_icon = 2131231250;

    public static final int home_record_icon_big = 2131231251;

    public static final int home_record_new = 2131231252;

    public static final int home_setting_about = 2131231253;

    public static final int home_setting_back = 2131231254;

    public static final int home_setting_contact = 2131231255;

    public static final int home_setting_icon = 2131231256;

    public static final int home_setting_rate = 2131231257;

    public static final int home_setting_share = 2131231258;

    public static final int home_share_icon = 2131231259;

    /**
     * Unlike giftad_, these twenty names are not padded, so gif1 is 2131231260, gif10 is
     * 2131231261 and gif19 is 2131231270. Then gif2 is 2131231271 and gif20 is 2131231272, and
     * gif3 through gif9 close the block at 2131231273 to 2131231279. Mapping a frame number to its
     * field needs the names, not arithmetic.
     */
    public static final int hometop_gif1 = 2131231260;

    public static final int hometop_gif10 = 2131231261;

    public static final int hometop_gif11 = 2131231262;

    public static final int hometop_gif12 = 2131231263;

    public static final int hometop_gif13 = 2131231264;

    public static final int hometop_gif14 = 2131231265;

    public static final int hometop_gif15 = 2131231266;

    public static final int hometop_gif16 = 2131231267;

    public static final int hometop_gif17 = 2131231268;

    public static final int hometop_gif18 = 2131231269;

    public static final int hometop_gif19 = 2131231270;

    public static final int hometop_gif2 = 2131231271;

    public static final int hometop_gif20 = 2131231272;

    public static final int hometop_gif3 = 2131231273;

    public static final int hometop_gif4 = 2131231274;

    public static final int hometop_gif5 = 2131231275;

    public static final int hometop_gif6 = 2131231276;

    public static final int hometop_gif7 = 2131231277;

    public static final int hometop_gif8 = 2131231278;

    public static final int hometop_gif9 = 2131231279;

    /**
     * homt_ follows the whole hometop_ block because "home" and "homt" first differ at the fourth
     * character, where 'e' (code 101) is below 't' (code 116). The first homt_ field takes
     * 2131231280.
     */
    public static final int homt_btn_editor_bg = 2131231280;

    public static final int homt_btn_recommend_bg = 2131231281;

    public static final int homt_btn_record_bg = 2131231282;

    public static final int homt_btn_reverse_bg = 2131231283;

    /**
     * Start of the 28 ic_ fields, holding 2131231284 to 2131231311. ic_radio and ic_radio_checked
     * follow the shorter-name-first rule and hold 2131231305 and 2131231306.
     */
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

    public static final int ic_launcher_background = 2131231297;

    public static final int ic_launcher_foreground = 2131231298;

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

    /**
     * image_app_name follows ic_top_back_press because "ic" and "im" differ at the second letter
     * and 'c' is below 'm'. It takes 2131231312, one past the ic_ block.
     */
    public static final int image_app_name = 2131231312;

    public static final int image_list_item_bg = 2131231313;

    public static final int img_add_music = 2131231314;

    public static final int img_change_music = 2131231315;

    public static final int img_check = 2131231316;

    public static final int img_check_pressed = 2131231317;

    public static final int img_check_square = 2131231318;

    public static final int img_check_square_press = 2131231319;

    public static final int img_confirm_bg = 2131231320;

    public static final int img_dialogadview_close = 2131231321;

    public static final int img_dialogadview_close_backview = 2131231322;

    /**
     * Start of the 21 img_edit_ fields, holding 2131231323 to 2131231343. The animation pair puts
     * off before on, giving 2131231323 and 2131231324. The other tools mostly come in base and
     * _press pairs one apart, such as copy at 2131231325 and copy_press at 2131231326.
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

    public static final int img_edit_time = 2131231339;

    /**
     * _disable falls between the base and its _press form, because "_d" sorts below "_p". So
     * img_edit_time is 2131231339, img_edit_time_disable is 2131231340 and img_edit_time_press is
     * 2131231341. Here the press value is base plus two, not base plus one.
     */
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

    /**
     * imglike comes after img_xlbstickerbar_setting_order because, after the shared "img", the
     * underscore (code 95) sorts below 'l' (code 108). It takes 2131231365.
     */
    public static final int imglike = 2131231365;

    public static final int inshot_video_thumb = 2131231366;

    public static final int item_add = 2131231367;

    public static final int launcher_bottom_icon = 2131231368;

    public static final int launcher_icon = 2131231369;

    public static final int launcher_left_top_icon = 2131231370;

    /**
     * Start of the 13 lib_ fields, holding 2131231371 to 2131231383. lib_edit_ names come before
     * lib_editor_ names because, after "lib_edit", the underscore sorts below 'o'.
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
     * magic alone heads a block of 12 fields from 2131231386 to 2131231397, since it is a prefix
     * of all the others. The backward group of three, at 2131231388 to 2131231390, comes before
     * the back-free names beginning with "f".
     */
    public static final int magic = 2131231386;

    public static final int magic_back = 2131231387;

    public static final int magic_backward = 2131231388;

    public static final int magic_backward_bg = 2131231389;

    public static final int magic_backward_press = 2131231390;

    public static final int magic_forward = 2131231391;

    public static final int magic_forward_bg = 2131231392;

    public static final int magic_forward_press = 2131231393;

    public static final int magic_guide_one = 2131231394;

    public static final int magic_guide_tip = 2131231395;

    public static final int magic_guide_two = 2131231396;

    public static final int magic_select_bg = 2131231397;

    public static final int material_load_default = 2131231398;

    /**
     * The six mosaic_ fields form three base and _select pairs, each one apart: eraser 2131231399
     * and 2131231400, redo 2131231401 and 2131231402, undo 2131231403 and 2131231404.
     */
    public static final int mosaic_eraser = 2131231399;

    public static final int mosaic_eraser_select = 2131231400;

    public static final int mosaic_redo = 2131231401;

    public static final int mosaic_redo_select = 2131231402;

    public static final int mosaic_undo = 2131231403;

    public static final int mosaic_undo_select = 2131231404;

    public static final int music = 2131231405;

    public static final int music_double_seekbar_thumb = 2131231406;

    public static final int music_play_pause_selector = 2131231407;

    public static final int music_starttime_seekbar = 2131231408;

    public static final int music_voices = 2131231409;

    public static final int music_volume_seekbar = 2131231410;

    public static final int navigation_empty_icon = 2131231411;

    public static final int no_select = 2131231412;

    /**
     * Start of the eleven notification_ fields, holding 2131231413 to 2131231423.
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

    /**
     * notify_panel_notification_icon_bg follows notification_tile_bg because "notifi" and "notify"
     * differ at the sixth letter, where 'i' is below 'y'. It takes 2131231424.
     */
    public static final int notify_panel_notification_icon_bg = 2131231424;

    public static final int online_download_btn_background = 2131231425;

    public static final int particle_music = 2131231426;

    public static final int particle_snow = 2131231427;

    public static final int play_from_cut = 2131231428;

    public static final int point_mosaic_path_1 = 2131231429;

    public static final int point_mosaic_path_2 = 2131231430;

    public static final int progress_share_style = 2131231431;

    public static final int progress_style = 2131231432;

    public static final int progress_style2 = 2131231433;

    public static final int progress_style3 = 2131231434;

    /**
     * The check form precedes the uncheck form because 'c' sorts below 'u', giving 2131231435 and
     * 2131231436.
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
     * rang_seek_bar_bg sorts before range_seek_bar_left because, after "rang", the underscore
     * (code 95) is below 'e' (code 101). It takes 2131231446, and the three range_ fields follow
     * at 2131231447 to 2131231449.
     */
    public static final int rang_seek_bar_bg = 2131231446;

    public static final int range_seek_bar_left = 2131231447;

    public static final int range_seek_bar_progress = 2131231448;

    public static final int range_seek_bar_right = 2131231449;

    /**
     * Start of the ten rate_ fields, holding 2131231450 to 2131231459. The rate_dialog_star pair
     * is checked at 2131231455 and unchecked at 2131231456.
     */
    public static final int rate_back_top = 2131231450;

    public static final int rate_close = 2131231451;

    public static final int rate_dialog_feedback = 2131231452;

    public static final int rate_dialog_give_suggestions = 2131231453;

    public static final int rate_dialog_rate = 2131231454;

    public static final int rate_dialog_star_checked = 2131231455;

    public static final int rate_dialog_star_unchecked = 2131231456;

    public static final int rate_dialog_tap = 2131231457;

    public static final int rate_dialog_thanks = 2131231458;

    public static final int rate_dialog_title_1 = 2131231459;

    public static final int rose = 2131231460;

    public static final int save_bg = 2131231461;

    public static final int save_dialog_drawable = 2131231462;

    public static final int save_radio_btn = 2131231463;

    public static final int search = 2131231464;

    public static final int seekbar = 2131231465;

    public static final int seekbar_background = 2131231466;

    public static final int seekbar_selected_background = 2131231467;

    public static final int seekthumb = 2131231468;

    public static final int selection_bar_bg = 2131231469;

    public static final int selection_bar_cancel = 2131231470;

    public static final int selection_bar_success = 2131231471;

    public static final int selector_check_box = 2131231472;

    public static final int selector_check_square_box = 2131231473;

    public static final int setting_delete_icon = 2131231474;

    public static final int setting_drag_icon = 2131231475;

    public static final int shadow_alpha_seekbar = 2131231476;

    public static final int shadow_alpha_seekbar_color = 2131231477;

    public static final int solid_not_normal_usually = 2131231478;

    public static final int splash_bg = 2131231479;

    public static final int square_back = 2131231480;

    public static final int square_back_press = 2131231481;

    /**
     * Start of the 37 ss_ fields, holding 2131231482 to 2131231518. Items with a pressed state put
     * the _press form directly after the base, as with ss_play at 2131231496 and ss_play_press at
     * 2131231497.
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

    /**
     * The eight ss_share_ fields run from 2131231502 to 2131231509 in letter order of their
     * suffixes, so ss_share_setting at 2131231506 sits among the service names.
     */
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

    public static final int ss_top_back = 2131231512;

    public static final int ss_top_back_home = 2131231513;

    public static final int ss_top_back_home_press = 2131231514;

    public static final int ss_top_back_new = 2131231515;

    public static final int ss_top_back_press = 2131231516;

    public static final int ss_top_share = 2131231517;

    public static final int ss_top_share_press = 2131231518;

    /**
     * start is followed by start2, start3 and start4 at 2131231519 to 2131231522. Here text order
     * and numeric order agree only because the suffixes are single digits.
     */
    public static final int start = 2131231519;

    public static final int start2 = 2131231520;

    public static final int start3 = 2131231521;

    public static final int start4 = 2131231522;

    public static final int sticker = 2131231523;

    public static final int sticker_banner_default = 2131231524;

    public static final int sticker_del = 2131231525;

    public static final int sticker_zoom = 2131231526;

    /**
     * stickers_liblist_item_icon_default follows sticker_zoom because, after "sticker", the
     * underscore (code 95) sorts below 's' (code 115). It takes 2131231527.
     */
    public static final int stickers_liblist_item_icon_default = 2131231527;

    public static final int stroke_not_normal_usually = 2131231528;

    public static final int sub_tool_apply = 2131231529;

    public static final int sub_tool_apply_press = 2131231530;

    public static final int sub_tool_cancel = 2131231531;

    public static final int sub_tool_cancel_press = 2131231532;

    /**
     * The six switch_ fields hold 2131231533 to 2131231538. The color pair comes before the gray
     * pair, and the two selector names come last, because "thumb_selector" and "track_selector"
     * sort after "color" and "gray".
     */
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
     * The top_ fields pair each base with a _sel form one above it: cancel is 2131231545,
     * cancel_sel 2131231546, ok 2131231547 and ok_sel 2131231548.
     */
    public static final int top_cancel = 2131231545;

    public static final int top_cancel_sel = 2131231546;

    public static final int top_ok = 2131231547;

    public static final int top_ok_sel = 2131231548;

    public static final int translucent_background = 2131231549;

    public static final int transtion_home_automagic = 2131231550;

    public static final int transtion_home_editor = 2131231551;

    public static final int v2_toolbox_btn_scroll_normal_bg = 2131231552;

    public static final int v2_toolbox_card_btn_bg = 2131231553;

    public static final int v2_toolbox_scroll_card_btn_bg = 2131231554;

    /**
     * Start of the 26 video_ fields, holding 2131231555 to 2131231580. They reach 2131231580 with
     * video_video, which shares its suffix with bm_video_video at 2131231077. The two numbers have
     * no arithmetic link.
     */
    public static final int video_album_list_divider = 2131231555;

    public static final int video_blur = 2131231556;

    public static final int video_btn_single_picture_select_camera = 2131231557;

    public static final int video_btn_single_picture_select_gallery = 2131231558;

    public static final int video_cut = 2131231559;

    public static final int video_cut_disable = 2131231560;

    public static final int video_cut_left = 2131231561;

    public static final int video_cut_right = 2131231562;

    public static final int video_first_frame = 2131231563;

    public static final int video_flip = 2131231564;

    public static final int video_flip_v = 2131231565;

    public static final int video_ly_fit_icon = 2131231566;

    public static final int video_ly_full_icon = 2131231567;

    public static final int video_ly_shadow_icon = 2131231568;

    public static final int video_magic = 2131231569;

    public static final int video_play_bg = 2131231570;

    public static final int video_preview_bg = 2131231571;

    public static final int video_reverse = 2131231572;

    public static final int video_reverse_disable = 2131231573;

    public static final int video_rotate = 2131231574;

    public static final int video_rotate_left = 2131231575;

    public static final int video_single_picture_selector_camera = 2131231576;

    public static final int video_single_picture_selector_camera_press = 2131231577;

    public static final int video_single_picture_selector_gallery = 2131231578;

    public static final int video_single_picture_selector_gallery_press = 2131231579;

    public static final int video_video = 2131231580;

    public static final int whatsnew_close = 2131231581;

    public static final int white_radius = 2131231582;

    public static final int window_background_statusbar_toolbar_tab = 2131231583;

    /**
     * Start of the 34 xml_ fields, holding 2131231584 to 2131231617.
     */
    public static final int xml_btn_stickerbar_added = 2131231584;

    public static final int xml_btn_stickerbar_setting_delete = 2131231585;

    public static final int xml_edit_show_animation = 2131231586;

    public static final int xml_edit_video_cut = 2131231587;

    public static final int xml_edit_video_reverse = 2131231588;

    public static final int xml_edit_video_rotate = 2131231589;

    public static final int xml_filter_ui_like = 2131231590;

    /**
     * The five xml_fit_ fields hold 2131231591 to 2131231595. The gap to the matching fit_ names
     * is not constant: xml_fit_fit minus fit_fit is 2131231591 - 2131231207 = 384, but
     * xml_fit_landspace minus fit_landspace is 2131231593 - 2131231211 = 382. One cannot be
     * computed from the other.
     */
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

    public static final int xml_save_ad_bg1 = 2131231604;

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
     * xrefresh_ok precedes xrefreshview_arrow because, after "xrefresh", the underscore sorts
     * below 'v'. It takes 2131231618.
     */
    public static final int xrefresh_ok = 2131231618;

    /**
     * This is the last field, at position 898 of 899, holding 2131230721 + 898 = 2131231619. That
     * is below Integer.MAX_VALUE (2147483647) by 16252028, so every value here is a positive int
     * with no overflow.
     */
    public static final int xrefreshview_arrow = 2131231619;

    /**
     * The public no-argument constructor sets nothing, because the class has no instance fields.
     * Any object made with it carries no state, and every value is read through the class name.
     */
    public R$drawable() {
    }
}
