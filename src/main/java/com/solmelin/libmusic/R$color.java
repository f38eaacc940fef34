/*
 * Maps each color resource name to a fixed 32-bit int resource ID. Nothing here holds a color:
 * code passes one of these IDs to an Android Resources lookup, which returns the actual color or
 * color state list. The fields are sorted by name in plain character order, and their values rise
 * strictly with that order, so no two names share an ID. Every value starts with 0x7f06, which
 * sets all of them apart from the 0x7f07 IDs in the dimension table.
 */
package com.solmelin.libmusic;

/**
 * Holds only public static final int constants, so it never needs an instance. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it. If a value here
 * changes, classes built against the old value keep the stale number until they are recompiled.
 * The same rule lets these names appear as switch case labels.
 */
public final class R$color {
    /**
     * Each abc_ entry follows the one before it by exactly one, from 0x7f060000 to 0x7f060017.
     * Most of them come as _dark/_light pairs whose IDs differ by one, for example 0x7f060000 and
     * 0x7f060001.
     */
    public final static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    public final static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public final static int abc_btn_colored_borderless_text_material = 0x7f060002;
    public final static int abc_color_highlight_material = 0x7f060003;
    public final static int abc_hint_foreground_material_dark = 0x7f060004;
    public final static int abc_hint_foreground_material_light = 0x7f060005;
    public final static int abc_input_method_navigation_guard = 0x7f060006;
    public final static int abc_primary_text_disable_only_material_dark = 0x7f060007;
    public final static int abc_primary_text_disable_only_material_light = 0x7f060008;
    public final static int abc_primary_text_material_dark = 0x7f060009;
    public final static int abc_primary_text_material_light = 0x7f06000a;
    public final static int abc_search_url_text = 0x7f06000b;
    public final static int abc_search_url_text_normal = 0x7f06000c;
    public final static int abc_search_url_text_pressed = 0x7f06000d;
    public final static int abc_search_url_text_selected = 0x7f06000e;
    public final static int abc_secondary_text_material_dark = 0x7f06000f;
    public final static int abc_secondary_text_material_light = 0x7f060010;
    public final static int abc_tint_btn_checkable = 0x7f060011;
    public final static int abc_tint_default = 0x7f060012;
    public final static int abc_tint_edittext = 0x7f060013;
    public final static int abc_tint_seek_thumb = 0x7f060014;
    public final static int abc_tint_spinner = 0x7f060015;
    public final static int abc_tint_switch_thumb = 0x7f060016;
    public final static int abc_tint_switch_track = 0x7f060017;
    /**
     * The accent pair keeps the dark-before-light order: "dark" sorts ahead of "light", so
     * accent_material_dark gets the lower ID, 0x7f060018.
     */
    public final static int accent_material_dark = 0x7f060018;
    public final static int accent_material_light = 0x7f060019;
    /**
     * From here on the IDs are no longer consecutive: album_bar_text_color is 0x7f06001c while the
     * entry before it is 0x7f060019. Code that refers to the constant by name does not depend on
     * these exact numbers.
     */
    public final static int album_bar_text_color = 0x7f06001c;
    public final static int album_list_bg_color = 0x7f060020;
    public final static int background_floating_material_dark = 0x7f060027;
    public final static int background_floating_material_light = 0x7f060028;
    public final static int background_material_dark = 0x7f060029;
    public final static int background_material_light = 0x7f06002a;
    /**
     * bg_brown1 and bg_fresh1 end in digits; they are separate names that share the bg_ prefix and
     * have different IDs.
     */
    public final static int bg_brown1 = 0x7f06002d;
    public final static int bg_fresh1 = 0x7f060035;
    public final static int black = 0x7f060047;
    public final static int bright_foreground_disabled_material_dark = 0x7f06004e;
    public final static int bright_foreground_disabled_material_light = 0x7f06004f;
    public final static int bright_foreground_inverse_material_dark = 0x7f060050;
    public final static int bright_foreground_inverse_material_light = 0x7f060051;
    public final static int bright_foreground_material_dark = 0x7f060052;
    public final static int bright_foreground_material_light = 0x7f060053;
    public final static int button_material_dark = 0x7f060055;
    public final static int button_material_light = 0x7f060056;
    /**
     * These camelCase names sort before color_assistant_background because uppercase letters come
     * before '_' in character order. That is why colorPrimaryDark (0x7f06005e) sits below
     * color_assistant_background (0x7f060060). colorMenuText and color_menu_text are two different
     * entries with different IDs.
     */
    public final static int colorAccent = 0x7f06005b;
    public final static int colorMenuText = 0x7f06005c;
    public final static int colorPrimary = 0x7f06005d;
    public final static int colorPrimaryDark = 0x7f06005e;
    public final static int color_assistant_background = 0x7f060060;
    public final static int color_divider = 0x7f060061;
    public final static int color_main_background = 0x7f060062;
    public final static int color_menu_text = 0x7f060063;
    /**
     * The design_ entries follow directly on from one another, from design_error 0x7f060084 to
     * design_tint_password_toggle 0x7f06008f.
     */
    public final static int design_error = 0x7f060084;
    public final static int design_fab_shadow_end_color = 0x7f060085;
    public final static int design_fab_shadow_mid_color = 0x7f060086;
    public final static int design_fab_shadow_start_color = 0x7f060087;
    public final static int design_fab_stroke_end_inner_color = 0x7f060088;
    public final static int design_fab_stroke_end_outer_color = 0x7f060089;
    public final static int design_fab_stroke_top_inner_color = 0x7f06008a;
    public final static int design_fab_stroke_top_outer_color = 0x7f06008b;
    public final static int design_snackbar_background_color = 0x7f06008c;
    public final static int design_textinput_error_color_dark = 0x7f06008d;
    public final static int design_textinput_error_color_light = 0x7f06008e;
    public final static int design_tint_password_toggle = 0x7f06008f;
    /**
     * The dim_ IDs follow on directly from design_tint_password_toggle: 0x7f06008f is followed by
     * 0x7f060090.
     */
    public final static int dim_foreground_disabled_material_dark = 0x7f060090;
    public final static int dim_foreground_disabled_material_light = 0x7f060091;
    public final static int dim_foreground_material_dark = 0x7f060092;
    public final static int dim_foreground_material_light = 0x7f060093;
    public final static int foreground_material_dark = 0x7f0600a1;
    public final static int foreground_material_light = 0x7f0600a2;
    public final static int highlighted_text_material_dark = 0x7f0600a6;
    public final static int highlighted_text_material_light = 0x7f0600a7;
    /**
     * Names are compared character by character, so material_grey_50 (0x7f0600bb) comes after
     * material_grey_300 (0x7f0600ba): '5' sorts after '3', even though 50 is the smaller number.
     */
    public final static int material_blue_grey_800 = 0x7f0600b4;
    public final static int material_blue_grey_900 = 0x7f0600b5;
    public final static int material_blue_grey_950 = 0x7f0600b6;
    public final static int material_deep_teal_200 = 0x7f0600b7;
    public final static int material_deep_teal_500 = 0x7f0600b8;
    public final static int material_grey_100 = 0x7f0600b9;
    public final static int material_grey_300 = 0x7f0600ba;
    public final static int material_grey_50 = 0x7f0600bb;
    public final static int material_grey_600 = 0x7f0600bc;
    public final static int material_grey_800 = 0x7f0600bd;
    public final static int material_grey_850 = 0x7f0600be;
    public final static int material_grey_900 = 0x7f0600bf;
    /**
     * The _clicked variant gets the next ID after its base name, 0x7f0600c2 after 0x7f0600c1,
     * because it is the longer string with the same prefix.
     */
    public final static int music_edit_menu_list_bg_color = 0x7f0600c1;
    public final static int music_edit_menu_list_bg_color_clicked = 0x7f0600c2;
    public final static int music_seekbar_color1 = 0x7f0600c3;
    public final static int music_seekbar_color2 = 0x7f0600c4;
    /**
     * The three notification_ colors have consecutive IDs, 0x7f0600c9 to 0x7f0600cb.
     */
    public final static int notification_action_color_filter = 0x7f0600c9;
    public final static int notification_icon_bg_color = 0x7f0600ca;
    public final static int notification_material_background_media_default_color = 0x7f0600cb;
    public final static int primary_dark_material_dark = 0x7f0600d2;
    public final static int primary_dark_material_light = 0x7f0600d3;
    public final static int primary_material_dark = 0x7f0600d4;
    public final static int primary_material_light = 0x7f0600d5;
    /**
     * The _default_ and _disabled_ text entries alternate dark and light, so each state's dark
     * entry sits one below its light twin.
     */
    public final static int primary_text_default_material_dark = 0x7f0600d6;
    public final static int primary_text_default_material_light = 0x7f0600d7;
    public final static int primary_text_disabled_material_dark = 0x7f0600d8;
    public final static int primary_text_disabled_material_light = 0x7f0600d9;
    public final static int ripple_material_dark = 0x7f0600e1;
    public final static int ripple_material_light = 0x7f0600e2;
    public final static int secondary_text_default_material_dark = 0x7f0600e3;
    public final static int secondary_text_default_material_light = 0x7f0600e4;
    public final static int secondary_text_disabled_material_dark = 0x7f0600e5;
    public final static int secondary_text_disabled_material_light = 0x7f0600e6;
    /**
     * ss_ and store_ are separate groups. The ss_ entries come first because 's' sorts before 't'
     * at the second letter.
     */
    public final static int ss_bottom_bg_color = 0x7f0600f7;
    public final static int ss_main_text_color = 0x7f0600fa;
    public final static int store_download_button_color = 0x7f060102;
    public final static int store_download_button_select_color = 0x7f060103;
    public final static int store_gray_color = 0x7f060104;
    public final static int store_m_select_color = 0x7f060105;
    /**
     * store_m_select_color_p follows store_m_select_color directly, with ID 0x7f060106.
     */
    public final static int store_m_select_color_p = 0x7f060106;
    /**
     * The switch_thumb entries form three dark/light pairs (disabled, plain and normal), running
     * from 0x7f06010b to 0x7f060110.
     */
    public final static int switch_thumb_disabled_material_dark = 0x7f06010b;
    public final static int switch_thumb_disabled_material_light = 0x7f06010c;
    public final static int switch_thumb_material_dark = 0x7f06010d;
    public final static int switch_thumb_material_light = 0x7f06010e;
    public final static int switch_thumb_normal_material_dark = 0x7f06010f;
    public final static int switch_thumb_normal_material_light = 0x7f060110;
    /**
     * theme_assistant_color2 comes directly after theme_assistant_color because it is the same
     * name with one extra character.
     */
    public final static int theme_assistant_color = 0x7f060126;
    public final static int theme_assistant_color2 = 0x7f060127;
    public final static int theme_main_color = 0x7f060128;
    public final static int theme_negative_color = 0x7f060129;
    /**
     * white is the last name in sort order and has the highest ID in this table, 0x7f060145.
     */
    public final static int white = 0x7f060145;
}
