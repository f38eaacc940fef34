/*
 * Maps each layout resource name to the integer ID that the app's resource table gives it, so Java
 * code can pass a layout to Android calls such as Activity.setContentView or
 * LayoutInflater.inflate as a constant instead of a string. The class holds only public static
 * final int fields, so there is no state to manage and no call order to respect. Every field is a
 * compile-time constant, so javac copies its value into each class that reads it, and a changed
 * value only takes effect once those classes are recompiled. Each value must equal the ID in the
 * packaged resource table. A value that matches no entry makes lookup throw
 * Resources.NotFoundException at run time, and one that matches another layout inflates that
 * layout instead.
 */
package org.cynefen.musicvideo.slideshowtemp;

/**
 * Being final with only static fields, the class works as a namespace of constants that no one
 * needs to subclass or instantiate. Because the fields are constant expressions, they can also
 * serve directly as switch case labels.
 */
public final class R$layout {
    /**
     * Android resource IDs put a package byte, a type byte and a 16-bit entry index in one int.
     * 2131427328 is 0x7F0B0000, so this field is entry 0 of type 0x0B, and every field in this
     * class shares the high half 0x7F0B. Subtracting 2131427328 from any later value gives its
     * entry index; for example, xrefreshview_header at 2131427714 is entry 386 (0x182).
     */
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_bar_view_list_nav_layout = 2131427330;
    public static final int abc_action_menu_item_layout = 2131427331;
    public static final int abc_action_menu_layout = 2131427332;
    public static final int abc_action_mode_bar = 2131427333;
    public static final int abc_action_mode_close_item_material = 2131427334;
    public static final int abc_activity_chooser_view = 2131427335;
    public static final int abc_activity_chooser_view_list_item = 2131427336;
    public static final int abc_alert_dialog_button_bar_material = 2131427337;
    public static final int abc_alert_dialog_material = 2131427338;
    public static final int abc_dialog_title_material = 2131427339;
    public static final int abc_expanded_menu_layout = 2131427340;
    public static final int abc_list_menu_item_checkbox = 2131427341;
    public static final int abc_list_menu_item_icon = 2131427342;
    public static final int abc_list_menu_item_layout = 2131427343;
    public static final int abc_list_menu_item_radio = 2131427344;
    public static final int abc_popup_menu_header_item_layout = 2131427345;
    public static final int abc_popup_menu_item_layout = 2131427346;
    public static final int abc_screen_content_include = 2131427347;
    public static final int abc_screen_simple = 2131427348;
    public static final int abc_screen_simple_overlay_action_mode = 2131427349;
    public static final int abc_screen_toolbar = 2131427350;
    public static final int abc_search_dropdown_item_icons_2line = 2131427351;
    public static final int abc_search_view = 2131427352;
    public static final int abc_select_dialog_material = 2131427353;
    /**
     * Values rise in the same order that the field names sort, which is why the activity_ block
     * follows the abc_ block directly. Treat each value as an opaque key tied to its name, and
     * look it up by the field rather than working it out from a name's position.
     */
    public static final int activity_about = 2131427354;
    public static final int activity_audio_editor = 2131427355;
    public static final int activity_base_library = 2131427356;
    public static final int activity_bm_bg_manager = 2131427357;
    public static final int activity_bm_bg_store = 2131427358;
    public static final int activity_bm_card_recommend = 2131427359;
    public static final int activity_bm_common_photo_selector = 2131427360;
    public static final int activity_bm_common_single_photo_selector = 2131427361;
    public static final int activity_bm_online_store = 2131427362;
    public static final int activity_bm_ps_multi_selector = 2131427363;
    public static final int activity_bm_ps_single_selector = 2131427364;
    public static final int activity_bm_recommend = 2131427365;
    public static final int activity_directory_select = 2131427366;
    public static final int activity_edit = 2131427367;
    public static final int activity_fxeffect = 2131427368;
    /**
     * The value here is 2 above activity_fxeffect (2131427368 to 2131427370), and activity_main on
     * the next line is 5 higher again. The sequence is therefore not dense, so code must never
     * reach a layout by adding an offset to a neighbour's ID or by using entry numbers as array
     * indices.
     */
    public static final int activity_giphy = 2131427370;
    public static final int activity_main = 2131427375;
    public static final int activity_main_bmsticker = 2131427376;
    public static final int activity_multi_photo_selector = 2131427377;
    public static final int activity_multi_res_selector = 2131427378;
    public static final int activity_multi_video_selector = 2131427379;
    public static final int activity_music_selector = 2131427380;
    public static final int activity_ps_multi_selector = 2131427381;
    public static final int activity_share_bak = 2131427382;
    public static final int activity_share_video = 2131427383;
    /**
     * 2131427385 follows 2131427383, another step of 2 between adjacent fields. Lookups stay
     * correct only because each value is used as a key, never as a position.
     */
    public static final int activity_slideshow = 2131427385;
    public static final int activity_sticker_onlinestore = 2131427386;
    public static final int activity_sticker_setting = 2131427387;
    public static final int activity_theme_material_lib = 2131427388;
    public static final int activity_theme_setting = 2131427389;
    public static final int activity_video_editor = 2131427390;
    public static final int activity_video_effect = 2131427391;
    public static final int activity_video_effect_reverse = 2131427392;
    public static final int activity_video_reverse = 2131427393;
    public static final int activity_video_to_audio = 2131427394;
    public static final int adapter_gif_download_item = 2131427395;
    public static final int adapter_gif_item = 2131427396;
    public static final int adapter_giphy_item = 2131427397;
    public static final int adapter_music = 2131427398;
    /**
     * The bm_ names run from here to bm_view_selector_font without a break, covering entries 71 to
     * 158 (2131427399 to 2131427486). That is 88 fields on 88 consecutive values, so only inside
     * this span do neighbouring fields differ by exactly one.
     */
    public static final int bm_ad_inmobi_unit_card = 2131427399;
    public static final int bm_ad_unit_card = 2131427400;
    public static final int bm_basic_view = 2131427401;
    public static final int bm_basic_view_color = 2131427402;
    public static final int bm_basic_view_shadow = 2131427403;
    public static final int bm_basic_view_stoke = 2131427404;
    public static final int bm_copy_online_edit_text_view = 2131427405;
    public static final int bm_dialog_download = 2131427406;
    public static final int bm_dialog_rate = 2131427407;
    public static final int bm_edit_label_view = 2131427408;
    public static final int bm_edit_text_view = 2131427409;
    public static final int bm_insta_text_view = 2131427410;
    public static final int bm_label_pager_view_x1 = 2131427411;
    public static final int bm_label_pager_view_x2 = 2131427412;
    public static final int bm_label_pager_view_x3 = 2131427413;
    public static final int bm_list_label_view = 2131427414;
    public static final int bm_mult_image_grid_fragment = 2131427415;
    public static final int bm_online_basic_view = 2131427416;
    public static final int bm_online_basic_view_color = 2131427417;
    public static final int bm_online_basic_view_shadow = 2131427418;
    public static final int bm_online_basic_view_stoke = 2131427419;
    public static final int bm_online_edit_text_view = 2131427420;
    public static final int bm_online_insta_text_view = 2131427421;
    public static final int bm_online_text_font_item_view = 2131427422;
    public static final int bm_progress_custom = 2131427423;
    public static final int bm_psts_tab = 2131427424;
    public static final int bm_res_view_image_item = 2131427425;
    public static final int bm_res_view_widget_selectitem = 2131427426;
    public static final int bm_selector_bar_view = 2131427427;
    public static final int bm_selector_common_bar_view = 2131427428;
    public static final int bm_selector_common_item_view = 2131427429;
    public static final int bm_selector_item_view = 2131427430;
    public static final int bm_show_text_view = 2131427431;
    public static final int bm_single_image_grid_fragment = 2131427432;
    public static final int bm_text_background_item = 2131427433;
    public static final int bm_text_basic_view = 2131427434;
    /**
     * This field sorts before bm_text_basic_view_color because the character '3' comes before '_'
     * in ASCII. That puts 2131427435 between bm_text_basic_view and the _color variant; the sort
     * order, not any meaning in the suffix, decides its number.
     */
    public static final int bm_text_basic_view3 = 2131427435;
    public static final int bm_text_basic_view_color = 2131427436;
    public static final int bm_text_basic_view_shadow = 2131427437;
    public static final int bm_text_basic_view_stoke = 2131427438;
    public static final int bm_text_copy_online_edit_text_view = 2131427439;
    public static final int bm_text_edit_label_view = 2131427440;
    public static final int bm_text_edit_text_view = 2131427441;
    public static final int bm_text_edit_text_view2 = 2131427442;
    public static final int bm_text_edit_text_view3 = 2131427443;
    public static final int bm_text_font_item_view = 2131427444;
    public static final int bm_text_image_background_item = 2131427445;
    public static final int bm_text_insta_text_view = 2131427446;
    public static final int bm_text_insta_text_view3 = 2131427447;
    public static final int bm_text_label_pager_view_x1 = 2131427448;
    public static final int bm_text_label_pager_view_x2 = 2131427449;
    public static final int bm_text_label_pager_view_x3 = 2131427450;
    public static final int bm_text_list_label_view = 2131427451;
    public static final int bm_text_online_basic_view = 2131427452;
    public static final int bm_text_online_basic_view_color = 2131427453;
    public static final int bm_text_online_basic_view_shadow = 2131427454;
    public static final int bm_text_online_basic_view_stoke = 2131427455;
    public static final int bm_text_online_edit_text_view = 2131427456;
    public static final int bm_text_online_insta_text_view = 2131427457;
    public static final int bm_text_online_text_font_item_view = 2131427458;
    public static final int bm_text_show_text_view = 2131427459;
    public static final int bm_text_text_emoji_item = 2131427460;
    public static final int bm_umeng_fb_activity_contact = 2131427461;
    public static final int bm_umeng_fb_activity_conversation = 2131427462;
    public static final int bm_umeng_fb_list_header = 2131427463;
    public static final int bm_umeng_fb_list_item = 2131427464;
    public static final int bm_umeng_fb_new_reply_alert_dialog = 2131427465;
    public static final int bm_umeng_update_dialog = 2131427466;
    public static final int bm_video_activity_ps_multi_selector = 2131427467;
    /**
     * This has a different ID from video_activity_ps_single_selector (2131427639) and
     * activity_bm_ps_single_selector (2131427364). Despite the shared wording, the three constants
     * name separate layouts and cannot stand in for one another.
     */
    public static final int bm_video_activity_ps_single_selector = 2131427468;
    public static final int bm_video_mult_image_grid_fragment = 2131427469;
    public static final int bm_video_selector_bar_view = 2131427470;
    public static final int bm_video_selector_item_view = 2131427471;
    public static final int bm_video_single_image_grid_fragment = 2131427472;
    public static final int bm_video_view_list_bucket = 2131427473;
    public static final int bm_video_view_video_item = 2131427474;
    public static final int bm_view_bg_list_item = 2131427475;
    public static final int bm_view_card_recommend_item = 2131427476;
    public static final int bm_view_colorgallery = 2131427477;
    public static final int bm_view_colorgradientgallery = 2131427478;
    public static final int bm_view_common_photo_item = 2131427479;
    public static final int bm_view_dialog_colorgradient = 2131427480;
    public static final int bm_view_dialog_colorpicker = 2131427481;
    public static final int bm_view_list_bucket = 2131427482;
    public static final int bm_view_list_downl_item = 2131427483;
    public static final int bm_view_photo_item = 2131427484;
    public static final int bm_view_recommend_item = 2131427485;
    public static final int bm_view_selector_font = 2131427486;
    public static final int bmsticker_grid_fragment = 2131427487;
    public static final int content_main = 2131427488;
    /**
     * Each field name equals a layout resource name, which is the XML file name without its
     * extension. Such names must also be valid Java identifiers, which is why every name here uses
     * only lowercase letters, digits and underscores.
     */
    public static final int design_bottom_navigation_item = 2131427489;
    public static final int design_bottom_sheet_dialog = 2131427490;
    public static final int design_layout_snackbar = 2131427491;
    public static final int design_layout_snackbar_include = 2131427492;
    public static final int design_layout_tab_icon = 2131427493;
    public static final int design_layout_tab_text = 2131427494;
    public static final int design_menu_item_action_area = 2131427495;
    public static final int design_navigation_item = 2131427496;
    public static final int design_navigation_item_header = 2131427497;
    public static final int design_navigation_item_separator = 2131427498;
    public static final int design_navigation_item_subheader = 2131427499;
    public static final int design_navigation_menu = 2131427500;
    public static final int design_navigation_menu_item = 2131427501;
    public static final int design_text_input_password_icon = 2131427502;
    /**
     * 2131427504 is two above design_text_input_password_icon (2131427502). Jumps between
     * neighbours therefore occur across prefix boundaries as well as inside a group.
     */
    public static final int dialog_award = 2131427504;
    public static final int dialog_back = 2131427505;
    public static final int dialog_download_progress = 2131427506;
    public static final int dialog_exit = 2131427507;
    public static final int dialog_exit_view = 2131427508;
    public static final int dialog_material_delete = 2131427509;
    public static final int dialog_progress = 2131427510;
    public static final int dialog_ringtone_setting = 2131427511;
    public static final int dialogview_video_width = 2131427512;
    public static final int dialogview_video_width_reverse = 2131427513;
    public static final int dialogview_wrap_watermark = 2131427514;
    public static final int directory_select_row = 2131427515;
    public static final int fragment_gif_lib_layout = 2131427516;
    public static final int fragment_gif_library = 2131427517;
    public static final int fragment_music_pager = 2131427518;
    public static final int gif_view_pager_layout = 2131427519;
    public static final int header_item = 2131427520;
    public static final int inshot_square_filter_adapter_item = 2131427521;
    public static final int inshot_square_filter_view = 2131427522;
    public static final int item_gif_title = 2131427523;
    public static final int item_material_setting = 2131427524;
    public static final int item_multi_bucket_by_date = 2131427525;
    public static final int item_multi_gallery = 2131427526;
    public static final int item_multi_selected = 2131427527;
    public static final int item_trans_group = 2131427528;
    public static final int item_trans_res = 2131427529;
    public static final int layout_audio_play_dialog = 2131427530;
    /**
     * This is 2 above layout_audio_play_dialog (2131427530 to 2131427532), so the layout_ group is
     * not contiguous either.
     */
    public static final int layout_current_music = 2131427532;
    public static final int layout_dialog_download_with_ad = 2131427533;
    public static final int layout_edit_edit_menu = 2131427534;
    public static final int layout_edit_frame = 2131427535;
    public static final int layout_edit_sub_menu = 2131427536;
    public static final int layout_effect_record = 2131427537;
    /**
     * This is the largest jump in the class: from 2131427537 on the line above to 2131427556 is
     * 19, and the next field is 9 higher at 2131427565. Across the whole class, 352 fields spread
     * over the 387 entry indices 0 to 386, so counting fields never yields an ID.
     */
    public static final int layout_main_button = 2131427556;
    public static final int layout_select_res_dialog = 2131427565;
    public static final int layout_share_dialog = 2131427566;
    public static final int lv_multi_image = 2131427567;
    public static final int music_control_bar = 2131427568;
    public static final int music_control_bar2 = 2131427569;
    /**
     * The muti_res_ and muti_video_ groups pair off name for name but hold separate runs,
     * 2131427570 to 2131427577 and 2131427578 to 2131427585. Swapping one prefix for the other in
     * a call changes which layout is inflated, even where the rest of the name is identical.
     */
    public static final int muti_res_header_item = 2131427570;
    public static final int muti_res_item_bucket_by_date = 2131427571;
    public static final int muti_res_item_gallery = 2131427572;
    public static final int muti_res_item_selected = 2131427573;
    public static final int muti_res_lv_image = 2131427574;
    public static final int muti_res_video_cut_view = 2131427575;
    public static final int muti_res_view_list_bucket = 2131427576;
    public static final int muti_res_view_top_bar = 2131427577;
    public static final int muti_video_header_item = 2131427578;
    public static final int muti_video_item_bucket_by_date = 2131427579;
    public static final int muti_video_item_gallery = 2131427580;
    public static final int muti_video_item_selected = 2131427581;
    public static final int muti_video_lv_image = 2131427582;
    public static final int muti_video_video_cut_view = 2131427583;
    public static final int muti_video_view_list_bucket = 2131427584;
    public static final int muti_video_view_top_bar = 2131427585;
    public static final int nav_header_main = 2131427586;
    /**
     * The notification_ entries 2131427587 to 2131427601 are consecutive. As everywhere in this
     * class, each value is unique, because two fields sharing a value would make both names
     * resolve to the same layout.
     */
    public static final int notification_action = 2131427587;
    public static final int notification_action_tombstone = 2131427588;
    public static final int notification_media_action = 2131427589;
    public static final int notification_media_cancel_action = 2131427590;
    public static final int notification_template_big_media = 2131427591;
    public static final int notification_template_big_media_custom = 2131427592;
    public static final int notification_template_big_media_narrow = 2131427593;
    public static final int notification_template_big_media_narrow_custom = 2131427594;
    public static final int notification_template_custom_big = 2131427595;
    public static final int notification_template_icon_group = 2131427596;
    public static final int notification_template_lines_media = 2131427597;
    public static final int notification_template_media = 2131427598;
    public static final int notification_template_media_custom = 2131427599;
    public static final int notification_template_part_chronometer = 2131427600;
    public static final int notification_template_part_time = 2131427601;
    public static final int photolab_ui_filter_view = 2131427602;
    public static final int recyclerview_filteritem = 2131427603;
    public static final int recyclerview_record_effect = 2131427604;
    public static final int recyclerview_special_effect_item = 2131427605;
    public static final int select_dialog_item_material = 2131427606;
    public static final int select_dialog_multichoice_material = 2131427607;
    public static final int select_dialog_singlechoice_material = 2131427608;
    public static final int special_effect_adapter_item = 2131427609;
    public static final int special_effect_view = 2131427610;
    public static final int square_ui_filter_item = 2131427611;
    public static final int square_ui_filter_view = 2131427612;
    public static final int support_simple_spinner_dropdown_item = 2131427613;
    public static final int text_basic_view3 = 2131427614;
    public static final int text_edit_text_view3 = 2131427615;
    public static final int theme_list_adapter_item = 2131427616;
    public static final int theme_list_view = 2131427617;
    /**
     * The numbered families sort as the base name first and then 1 to 9, so content is entry 290
     * (2131427618) and contentN is entry 290 + N; for example, content9 is 2131427627. header then
     * starts at entry 300 (2131427628). That arithmetic describes only the fields as they stand
     * here, so reference each variant by its own name.
     */
    public static final int ui_filter_view_content = 2131427618;
    public static final int ui_filter_view_content1 = 2131427619;
    public static final int ui_filter_view_content2 = 2131427620;
    public static final int ui_filter_view_content3 = 2131427621;
    public static final int ui_filter_view_content4 = 2131427622;
    public static final int ui_filter_view_content5 = 2131427623;
    public static final int ui_filter_view_content6 = 2131427624;
    public static final int ui_filter_view_content7 = 2131427625;
    public static final int ui_filter_view_content8 = 2131427626;
    public static final int ui_filter_view_content9 = 2131427627;
    public static final int ui_filter_view_header = 2131427628;
    public static final int ui_filter_view_header1 = 2131427629;
    public static final int ui_filter_view_header2 = 2131427630;
    public static final int ui_filter_view_header3 = 2131427631;
    public static final int ui_filter_view_header4 = 2131427632;
    public static final int ui_filter_view_header5 = 2131427633;
    public static final int ui_filter_view_header6 = 2131427634;
    public static final int ui_filter_view_header7 = 2131427635;
    public static final int ui_filter_view_header8 = 2131427636;
    public static final int ui_filter_view_header9 = 2131427637;
    public static final int umeng_common_download_notification = 2131427638;
    public static final int video_activity_ps_single_selector = 2131427639;
    public static final int video_effect_adapter_item = 2131427640;
    public static final int video_effect_view = 2131427641;
    public static final int video_filter_adapter_item = 2131427642;
    /**
     * The 2 suffix makes this a separate layout with its own ID, one above
     * video_filter_adapter_item, and not a variant picked at run time. Callers choose between the
     * two by which constant they pass.
     */
    public static final int video_filter_adapter_item2 = 2131427643;
    public static final int video_filter_view = 2131427644;
    public static final int view_back_ad_style1 = 2131427645;
    public static final int view_base_edit = 2131427646;
    public static final int view_bmsticker_icon_item = 2131427647;
    public static final int view_content = 2131427648;
    public static final int view_expandable = 2131427649;
    public static final int view_expandable_horizontal = 2131427650;
    public static final int view_expandable_list_content = 2131427651;
    public static final int view_expandable_list_header = 2131427652;
    public static final int view_expandable_list_row = 2131427653;
    public static final int view_expandable_list_row_online = 2131427654;
    public static final int view_expandable_vertical = 2131427655;
    public static final int view_gif_lib_item = 2131427656;
    public static final int view_gif_pager_grid_item = 2131427657;
    public static final int view_header = 2131427658;
    public static final int view_image_list = 2131427659;
    public static final int view_image_list2 = 2131427660;
    public static final int view_image_list_item = 2131427661;
    public static final int view_image_list_item2 = 2131427662;
    public static final int view_list_bucket = 2131427663;
    public static final int view_main_edit = 2131427664;
    public static final int view_main_edit_bar = 2131427665;
    public static final int view_masic = 2131427666;
    public static final int view_masic_bar = 2131427667;
    public static final int view_mosaic_recycler_adapter_item = 2131427668;
    public static final int view_music_cut = 2131427669;
    public static final int view_music_select = 2131427670;
    public static final int view_onlinestore_download = 2131427671;
    public static final int view_onlinestore_download_adapter_item = 2131427672;
    public static final int view_photolab_recycleview_itemview = 2131427673;
    /**
     * 2131427675 follows 2131427673, a step of 2 and the last gap in the class. From here to the
     * end, the values rise by one per field.
     */
    public static final int view_slide = 2131427675;
    public static final int view_special_control_list_row = 2131427676;
    public static final int view_special_effect_edit = 2131427677;
    public static final int view_sticker_control = 2131427678;
    public static final int view_sticker_control2 = 2131427679;
    public static final int view_sticker_control3 = 2131427680;
    public static final int view_sticker_control_list_row = 2131427681;
    public static final int view_sticker_grid_item = 2131427682;
    public static final int view_sticker_setting_item = 2131427683;
    public static final int view_stickerbar_group_item = 2131427684;
    public static final int view_theme_lib_item = 2131427685;
    public static final int view_time_edit = 2131427686;
    public static final int view_time_seek_bar = 2131427687;
    public static final int view_time_seek_bar_container = 2131427688;
    public static final int view_tool_sticker_new = 2131427689;
    public static final int view_top_bar = 2131427690;
    public static final int view_trans_edit = 2131427691;
    public static final int view_video_bar_bg = 2131427692;
    public static final int view_video_bar_cut3 = 2131427693;
    public static final int view_video_base_edit = 2131427694;
    public static final int view_video_base_edit_cut = 2131427695;
    public static final int view_video_base_edit_cut2 = 2131427696;
    public static final int view_video_base_edit_rotate = 2131427697;
    public static final int view_video_base_filter = 2131427698;
    public static final int view_video_base_trans = 2131427699;
    public static final int view_video_cut_bar = 2131427700;
    public static final int view_video_cut_bar2 = 2131427701;
    public static final int view_video_cut_bar2_reverse = 2131427702;
    public static final int view_video_cut_bar3 = 2131427703;
    public static final int view_video_edit_image_list_item = 2131427704;
    public static final int view_video_edit_image_list_item2 = 2131427705;
    public static final int view_video_fit_bg_bar = 2131427706;
    public static final int view_video_fit_bg_bar2 = 2131427707;
    public static final int view_video_image_show = 2131427708;
    public static final int view_video_reverse_dialog = 2131427709;
    public static final int view_video_show = 2131427710;
    public static final int view_video_show2 = 2131427711;
    public static final int view_xlbstikerbar = 2131427712;
    public static final int xrefreshview_footer = 2131427713;
    /**
     * This is the last and highest layout ID, 2131427714, which is 0x7F0B0182. Every field in this
     * class lies between 0x7F0B0000 and 0x7F0B0182 inclusive. The menu, mipmap, raw and xml
     * classes use other type bytes, so no value here can collide with theirs.
     */
    public static final int xrefreshview_header = 2131427714;
}
