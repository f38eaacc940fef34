/*
 * Maps dimension names to fixed integer identifiers, held as public static final int fields of one
 * final class that has no methods and no mutable state, so no call order or setup applies. The
 * fields are listed in ascending name order and their values rise in that same order, from
 * 2131165184 at the top to 2131165442 at the bottom. Values are not fully contiguous: runs of
 * consecutive numbers are broken by gaps wherever an identifier between two listed ones has no
 * field here.
 */
package org.zenritec.onlinemusiclibrary;

/**
 * Every field is a static final int set to a literal, which makes it a compile-time constant that
 * javac copies into any class that reads it; changing a number here therefore has no effect on
 * callers that were compiled earlier until they are rebuilt too. Marking the class final stops
 * subclasses from adding or hiding fields.
 */
public final class R$dimen {
    /**
     * The abc_ entries form one unbroken run, each value one above the one before it, from
     * 2131165184 here to 2131165255 at abc_text_size_title_material_toolbar, which is 72 fields
     * and 72 consecutive numbers.
     */
    public static final int abc_action_bar_content_inset_material = 2131165184;
    public static final int abc_action_bar_content_inset_with_nav = 2131165185;
    public static final int abc_action_bar_default_height_material = 2131165186;
    public static final int abc_action_bar_default_padding_end_material = 2131165187;
    public static final int abc_action_bar_default_padding_start_material = 2131165188;
    public static final int abc_action_bar_elevation_material = 2131165189;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165192;
    public static final int abc_action_bar_progress_bar_size = 2131165193;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
    public static final int abc_action_button_min_height_material = 2131165198;
    public static final int abc_action_button_min_width_material = 2131165199;
    public static final int abc_action_button_min_width_overflow_material = 2131165200;
    /**
     * The position in the run follows plain string order of the name, so
     * abc_alert_dialog_button_bar_height (2131165201) sits after
     * abc_action_button_min_width_overflow_material (2131165200), because "ac" sorts before "al".
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165201;
    public static final int abc_button_inset_horizontal_material = 2131165202;
    public static final int abc_button_inset_vertical_material = 2131165203;
    public static final int abc_button_padding_horizontal_material = 2131165204;
    public static final int abc_button_padding_vertical_material = 2131165205;
    public static final int abc_cascading_menus_min_smallest_width = 2131165206;
    /**
     * The capital letters in this name are part of the identifier, so any reference has to match
     * their case exactly; in the ordering, "conf" sorts before "cont", giving 2131165207 here and
     * 2131165208 to abc_control_corner_material.
     */
    public static final int abc_config_prefDialogWidth = 2131165207;
    public static final int abc_control_corner_material = 2131165208;
    public static final int abc_control_inset_material = 2131165209;
    public static final int abc_control_padding_material = 2131165210;
    public static final int abc_dialog_fixed_height_major = 2131165211;
    public static final int abc_dialog_fixed_height_minor = 2131165212;
    public static final int abc_dialog_fixed_width_major = 2131165213;
    public static final int abc_dialog_fixed_width_minor = 2131165214;
    public static final int abc_dialog_list_padding_vertical_material = 2131165215;
    public static final int abc_dialog_min_width_major = 2131165216;
    public static final int abc_dialog_min_width_minor = 2131165217;
    public static final int abc_dialog_padding_material = 2131165218;
    public static final int abc_dialog_padding_top_material = 2131165219;
    public static final int abc_disabled_alpha_material_dark = 2131165220;
    public static final int abc_disabled_alpha_material_light = 2131165221;
    public static final int abc_dropdownitem_icon_width = 2131165222;
    public static final int abc_dropdownitem_text_padding_left = 2131165223;
    public static final int abc_dropdownitem_text_padding_right = 2131165224;
    public static final int abc_edit_text_inset_bottom_material = 2131165225;
    public static final int abc_edit_text_inset_horizontal_material = 2131165226;
    public static final int abc_edit_text_inset_top_material = 2131165227;
    public static final int abc_floating_window_z = 2131165228;
    public static final int abc_list_item_padding_horizontal_material = 2131165229;
    public static final int abc_panel_menu_list_width = 2131165230;
    public static final int abc_progress_bar_height_material = 2131165231;
    public static final int abc_search_view_preferred_height = 2131165232;
    public static final int abc_search_view_preferred_width = 2131165233;
    public static final int abc_seekbar_track_background_height_material = 2131165234;
    public static final int abc_seekbar_track_progress_height_material = 2131165235;
    public static final int abc_select_dialog_padding_start_material = 2131165236;
    public static final int abc_switch_padding = 2131165237;
    /**
     * The abc_text_size_ group runs from 2131165238 to 2131165255 with no gap; display_1 through
     * display_4 take 2131165242 to 2131165245 in suffix order.
     */
    public static final int abc_text_size_body_1_material = 2131165238;
    public static final int abc_text_size_body_2_material = 2131165239;
    public static final int abc_text_size_button_material = 2131165240;
    public static final int abc_text_size_caption_material = 2131165241;
    public static final int abc_text_size_display_1_material = 2131165242;
    public static final int abc_text_size_display_2_material = 2131165243;
    public static final int abc_text_size_display_3_material = 2131165244;
    public static final int abc_text_size_display_4_material = 2131165245;
    public static final int abc_text_size_headline_material = 2131165246;
    public static final int abc_text_size_large_material = 2131165247;
    public static final int abc_text_size_medium_material = 2131165248;
    /**
     * The ordering compares names character by character, so menu_header (2131165249) comes before
     * menu_material (2131165250), because "h" sorts before "m".
     */
    public static final int abc_text_size_menu_header_material = 2131165249;
    public static final int abc_text_size_menu_material = 2131165250;
    public static final int abc_text_size_small_material = 2131165251;
    public static final int abc_text_size_subhead_material = 2131165252;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165253;
    public static final int abc_text_size_title_material = 2131165254;
    public static final int abc_text_size_title_material_toolbar = 2131165255;
    /**
     * The run of consecutive numbers ends here: activity_horizontal_margin is 2131165256 but
     * activity_vertical_margin is 2131165259, so the two values between them belong to no field of
     * this class.
     */
    public static final int activity_horizontal_margin = 2131165256;
    public static final int activity_vertical_margin = 2131165259;
    /**
     * The next value jumps from 2131165259 to 2131165359, a gap of 100; a number can't be worked
     * out by counting fields from the top, it has to be read from its own field.
     */
    public static final int disabled_alpha_material_dark = 2131165359;
    public static final int disabled_alpha_material_light = 2131165360;
    /**
     * The highlight_ and hint_ entries run without a gap from 2131165367 to 2131165373, after a
     * gap of six after disabled_alpha_material_light at 2131165360.
     */
    public static final int highlight_alpha_material_colored = 2131165367;
    public static final int highlight_alpha_material_dark = 2131165368;
    public static final int highlight_alpha_material_light = 2131165369;
    public static final int hint_alpha_material_dark = 2131165370;
    public static final int hint_alpha_material_light = 2131165371;
    public static final int hint_pressed_alpha_material_dark = 2131165372;
    public static final int hint_pressed_alpha_material_light = 2131165373;
    public static final int icon_general_padding = 2131165383;
    public static final int icon_general_size = 2131165384;
    /**
     * The notification_ entries form a second unbroken run of 15 fields, 2131165398 through
     * 2131165412, in name order.
     */
    public static final int notification_action_icon_size = 2131165398;
    public static final int notification_action_text_size = 2131165399;
    public static final int notification_big_circle_margin = 2131165400;
    public static final int notification_content_margin_start = 2131165401;
    public static final int notification_large_icon_height = 2131165402;
    public static final int notification_large_icon_width = 2131165403;
    public static final int notification_main_column_padding_top = 2131165404;
    public static final int notification_media_narrow_margin = 2131165405;
    public static final int notification_right_icon_size = 2131165406;
    public static final int notification_right_side_padding_top = 2131165407;
    public static final int notification_small_icon_background_padding = 2131165408;
    public static final int notification_small_icon_size_as_large = 2131165409;
    public static final int notification_subtext_size = 2131165410;
    public static final int notification_top_pad = 2131165411;
    public static final int notification_top_pad_large_text = 2131165412;
    /**
     * Last and highest value in the class, 2131165442; every dimension identifier here falls
     * between 2131165184 and this number, a range that shares no value with the drawable
     * identifiers, which start at 2131230721.
     */
    public static final int view_top_bar_height = 2131165442;
}
