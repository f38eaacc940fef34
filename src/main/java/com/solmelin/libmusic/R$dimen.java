/*
 * Maps each dimension resource name to a fixed int resource ID, with the names sorted by character
 * order and the values rising strictly with them. Code passes one of these IDs to an Android
 * Resources lookup to get the size, offset or other number it names. Every value starts with
 * 0x7f07, so none of them can equal an ID in the 0x7f06 color table.
 */
package com.solmelin.libmusic;

/**
 * Like the color table, this class holds only compile-time int constants, so it is never
 * instantiated. Each value is copied into the classes that reference it when they are compiled. A
 * renumbered entry only reaches those classes after they are rebuilt, and a removed name makes
 * their compilation fail rather than fail at run time.
 */
public final class R$dimen {
    /**
     * The abc_ block is fully consecutive. It covers 72 entries, from 0x7f070000 here to
     * abc_text_size_title_material_toolbar at 0x7f070047, each one greater than the last.
     */
    public final static int abc_action_bar_content_inset_material = 0x7f070000;
    public final static int abc_action_bar_content_inset_with_nav = 0x7f070001;
    public final static int abc_action_bar_default_height_material = 0x7f070002;
    public final static int abc_action_bar_default_padding_end_material = 0x7f070003;
    public final static int abc_action_bar_default_padding_start_material = 0x7f070004;
    public final static int abc_action_bar_elevation_material = 0x7f070005;
    public final static int abc_action_bar_icon_vertical_padding_material = 0x7f070006;
    public final static int abc_action_bar_overflow_padding_end_material = 0x7f070007;
    public final static int abc_action_bar_overflow_padding_start_material = 0x7f070008;
    public final static int abc_action_bar_progress_bar_size = 0x7f070009;
    public final static int abc_action_bar_stacked_max_height = 0x7f07000a;
    public final static int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public final static int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public final static int abc_action_button_min_height_material = 0x7f07000e;
    public final static int abc_action_button_min_width_material = 0x7f07000f;
    public final static int abc_action_button_min_width_overflow_material = 0x7f070010;
    public final static int abc_alert_dialog_button_bar_height = 0x7f070011;
    public final static int abc_button_inset_horizontal_material = 0x7f070012;
    public final static int abc_button_inset_vertical_material = 0x7f070013;
    public final static int abc_button_padding_horizontal_material = 0x7f070014;
    public final static int abc_button_padding_vertical_material = 0x7f070015;
    public final static int abc_cascading_menus_min_smallest_width = 0x7f070016;
    /**
     * abc_config_prefDialogWidth keeps its mixed-case spelling. Uppercase 'D' sorts before
     * lowercase letters, which places it after abc_cascading_menus_min_smallest_width and before
     * abc_control_corner_material.
     */
    public final static int abc_config_prefDialogWidth = 0x7f070017;
    public final static int abc_control_corner_material = 0x7f070018;
    public final static int abc_control_inset_material = 0x7f070019;
    public final static int abc_control_padding_material = 0x7f07001a;
    public final static int abc_dialog_fixed_height_major = 0x7f07001b;
    public final static int abc_dialog_fixed_height_minor = 0x7f07001c;
    public final static int abc_dialog_fixed_width_major = 0x7f07001d;
    public final static int abc_dialog_fixed_width_minor = 0x7f07001e;
    public final static int abc_dialog_list_padding_vertical_material = 0x7f07001f;
    public final static int abc_dialog_min_width_major = 0x7f070020;
    public final static int abc_dialog_min_width_minor = 0x7f070021;
    public final static int abc_dialog_padding_material = 0x7f070022;
    public final static int abc_dialog_padding_top_material = 0x7f070023;
    /**
     * The alpha entries sit in this dimension table because of their 0x7f07 prefix. Whether a
     * value is read as pixels, a fraction or a float depends on which Resources method receives
     * the ID, not on anything declared here.
     */
    public final static int abc_disabled_alpha_material_dark = 0x7f070024;
    public final static int abc_disabled_alpha_material_light = 0x7f070025;
    public final static int abc_dropdownitem_icon_width = 0x7f070026;
    public final static int abc_dropdownitem_text_padding_left = 0x7f070027;
    public final static int abc_dropdownitem_text_padding_right = 0x7f070028;
    public final static int abc_edit_text_inset_bottom_material = 0x7f070029;
    public final static int abc_edit_text_inset_horizontal_material = 0x7f07002a;
    public final static int abc_edit_text_inset_top_material = 0x7f07002b;
    public final static int abc_floating_window_z = 0x7f07002c;
    public final static int abc_list_item_padding_horizontal_material = 0x7f07002d;
    public final static int abc_panel_menu_list_width = 0x7f07002e;
    public final static int abc_progress_bar_height_material = 0x7f07002f;
    public final static int abc_search_view_preferred_height = 0x7f070030;
    public final static int abc_search_view_preferred_width = 0x7f070031;
    public final static int abc_seekbar_track_background_height_material = 0x7f070032;
    public final static int abc_seekbar_track_progress_height_material = 0x7f070033;
    public final static int abc_select_dialog_padding_start_material = 0x7f070034;
    public final static int abc_switch_padding = 0x7f070035;
    /**
     * The abc_text_size_ entries run in name order. So body_1 and body_2 come first and
     * title_material_toolbar comes last, at 0x7f070047, the top of the consecutive block.
     */
    public final static int abc_text_size_body_1_material = 0x7f070036;
    public final static int abc_text_size_body_2_material = 0x7f070037;
    public final static int abc_text_size_button_material = 0x7f070038;
    public final static int abc_text_size_caption_material = 0x7f070039;
    public final static int abc_text_size_display_1_material = 0x7f07003a;
    public final static int abc_text_size_display_2_material = 0x7f07003b;
    public final static int abc_text_size_display_3_material = 0x7f07003c;
    public final static int abc_text_size_display_4_material = 0x7f07003d;
    public final static int abc_text_size_headline_material = 0x7f07003e;
    public final static int abc_text_size_large_material = 0x7f07003f;
    public final static int abc_text_size_medium_material = 0x7f070040;
    public final static int abc_text_size_menu_header_material = 0x7f070041;
    public final static int abc_text_size_menu_material = 0x7f070042;
    public final static int abc_text_size_small_material = 0x7f070043;
    public final static int abc_text_size_subhead_material = 0x7f070044;
    /**
     * subtitle_material_toolbar sorts before title_material because 's' comes before 't', so it
     * takes 0x7f070045 while the title pair takes 0x7f070046 and 0x7f070047.
     */
    public final static int abc_text_size_subtitle_material_toolbar = 0x7f070045;
    public final static int abc_text_size_title_material = 0x7f070046;
    public final static int abc_text_size_title_material_toolbar = 0x7f070047;
    /**
     * The numbering stops being consecutive here. activity_horizontal_margin is 0x7f070048 but
     * activity_vertical_margin is 0x7f07004b. Only the relative order of the IDs is visible in
     * this table.
     */
    public final static int activity_horizontal_margin = 0x7f070048;
    public final static int activity_vertical_margin = 0x7f07004b;
    /**
     * The adapter_ IDs are consecutive, 0x7f07004e to 0x7f070054. The three adapter_item_icon_
     * names are ordered default_padding, padding, size by their next differing character.
     */
    public final static int adapter_info_text_size = 0x7f07004e;
    public final static int adapter_item_icon_default_padding = 0x7f07004f;
    public final static int adapter_item_icon_padding = 0x7f070050;
    public final static int adapter_item_icon_size = 0x7f070051;
    public final static int adapter_time_text_margin = 0x7f070052;
    public final static int adapter_time_text_size = 0x7f070053;
    public final static int adapter_title_text_size = 0x7f070054;
    /**
     * The btn_library_ entries take four consecutive IDs, 0x7f070074 to 0x7f070077, with
     * background_corner first in sort order.
     */
    public final static int btn_library_background_corner = 0x7f070074;
    public final static int btn_library_height = 0x7f070075;
    public final static int btn_library_horizontal_margin = 0x7f070076;
    public final static int btn_library_vertical_margin = 0x7f070077;
    /**
     * The design_ dimensions follow on without a gap from 0x7f07008b to 0x7f0700ae. This group
     * covers app bar, bottom navigation, bottom sheet, floating button, navigation, snackbar and
     * tab sizes.
     */
    public final static int design_appbar_elevation = 0x7f07008b;
    public final static int design_bottom_navigation_active_item_max_width = 0x7f07008c;
    public final static int design_bottom_navigation_active_text_size = 0x7f07008d;
    public final static int design_bottom_navigation_height = 0x7f07008e;
    public final static int design_bottom_navigation_item_max_width = 0x7f07008f;
    public final static int design_bottom_navigation_item_min_width = 0x7f070090;
    public final static int design_bottom_navigation_margin = 0x7f070091;
    public final static int design_bottom_navigation_text_size = 0x7f070092;
    public final static int design_bottom_sheet_modal_elevation = 0x7f070093;
    public final static int design_bottom_sheet_peek_height_min = 0x7f070094;
    /**
     * The design_fab_ entries sort border, elevation, image, size, translation. size_mini
     * (0x7f070098) comes before size_normal (0x7f070099).
     */
    public final static int design_fab_border_width = 0x7f070095;
    public final static int design_fab_elevation = 0x7f070096;
    public final static int design_fab_image_size = 0x7f070097;
    public final static int design_fab_size_mini = 0x7f070098;
    public final static int design_fab_size_normal = 0x7f070099;
    public final static int design_fab_translation_z_pressed = 0x7f07009a;
    public final static int design_navigation_elevation = 0x7f07009b;
    public final static int design_navigation_icon_padding = 0x7f07009c;
    public final static int design_navigation_icon_size = 0x7f07009d;
    public final static int design_navigation_max_width = 0x7f07009e;
    public final static int design_navigation_padding_bottom = 0x7f07009f;
    public final static int design_navigation_separator_vertical_padding = 0x7f0700a0;
    /**
     * design_snackbar_padding_vertical_2lines follows padding_vertical directly, at 0x7f0700a9,
     * because it extends that name.
     */
    public final static int design_snackbar_action_inline_max_width = 0x7f0700a1;
    public final static int design_snackbar_background_corner_radius = 0x7f0700a2;
    public final static int design_snackbar_elevation = 0x7f0700a3;
    public final static int design_snackbar_extra_spacing_horizontal = 0x7f0700a4;
    public final static int design_snackbar_max_width = 0x7f0700a5;
    public final static int design_snackbar_min_width = 0x7f0700a6;
    public final static int design_snackbar_padding_horizontal = 0x7f0700a7;
    public final static int design_snackbar_padding_vertical = 0x7f0700a8;
    public final static int design_snackbar_padding_vertical_2lines = 0x7f0700a9;
    public final static int design_snackbar_text_size = 0x7f0700aa;
    public final static int design_tab_max_width = 0x7f0700ab;
    public final static int design_tab_scrollable_min_width = 0x7f0700ac;
    public final static int design_tab_text_size = 0x7f0700ad;
    public final static int design_tab_text_size_2line = 0x7f0700ae;
    /**
     * The alpha entries come as dark/light pairs, plus one _colored entry.
     * highlight_alpha_material_colored sorts first at 0x7f0700b7 because 'c' comes before 'd'.
     */
    public final static int disabled_alpha_material_dark = 0x7f0700af;
    public final static int disabled_alpha_material_light = 0x7f0700b0;
    public final static int fab_margin = 0x7f0700b3;
    public final static int highlight_alpha_material_colored = 0x7f0700b7;
    public final static int highlight_alpha_material_dark = 0x7f0700b8;
    public final static int highlight_alpha_material_light = 0x7f0700b9;
    public final static int hint_alpha_material_dark = 0x7f0700ba;
    public final static int hint_alpha_material_light = 0x7f0700bb;
    public final static int hint_pressed_alpha_material_dark = 0x7f0700bc;
    public final static int hint_pressed_alpha_material_light = 0x7f0700bd;
    /**
     * icon_general_padding and icon_general_size are consecutive, and image_padding takes the next
     * ID, 0x7f0700c9.
     */
    public final static int icon_general_padding = 0x7f0700c7;
    public final static int icon_general_size = 0x7f0700c8;
    public final static int image_padding = 0x7f0700c9;
    /**
     * The three item_touch_helper_ entries have consecutive IDs. swipe_escape_max_velocity comes
     * before swipe_escape_velocity because 'm' sorts before 'v'.
     */
    public final static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700ce;
    public final static int item_touch_helper_swipe_escape_max_velocity = 0x7f0700cf;
    public final static int item_touch_helper_swipe_escape_velocity = 0x7f0700d0;
    /**
     * The notification_ entries run consecutively from 0x7f0700d6 to 0x7f0700e4.
     * notification_top_pad_large_text follows notification_top_pad because it is the longer name
     * with the same prefix.
     */
    public final static int notification_action_icon_size = 0x7f0700d6;
    public final static int notification_action_text_size = 0x7f0700d7;
    public final static int notification_big_circle_margin = 0x7f0700d8;
    public final static int notification_content_margin_start = 0x7f0700d9;
    public final static int notification_large_icon_height = 0x7f0700da;
    public final static int notification_large_icon_width = 0x7f0700db;
    public final static int notification_main_column_padding_top = 0x7f0700dc;
    public final static int notification_media_narrow_margin = 0x7f0700dd;
    public final static int notification_right_icon_size = 0x7f0700de;
    public final static int notification_right_side_padding_top = 0x7f0700df;
    public final static int notification_small_icon_background_padding = 0x7f0700e0;
    public final static int notification_small_icon_size_as_large = 0x7f0700e1;
    public final static int notification_subtext_size = 0x7f0700e2;
    public final static int notification_top_pad = 0x7f0700e3;
    public final static int notification_top_pad_large_text = 0x7f0700e4;
    /**
     * title_icon_size and view_top_bar_height end the table. view_top_bar_height has the highest
     * dimension ID, 0x7f070102.
     */
    public final static int title_icon_size = 0x7f0700fb;
    public final static int view_top_bar_height = 0x7f070102;
}
