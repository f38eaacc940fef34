/*
 * Integer constants that name color resources. They cover the album bar and list, background
 * palettes, pressed and unpressed pairs, and general colors.
 */
package com.solmelin.lib.sysvideoselector;

public final class R$color {

	/**
	 * The album_ names cover the bar, the bar text, the confirm button in its normal and dn forms,
	 * and the list background, divider and text.
	 */
	public static final int album_bar_color = 0x7f06001b;

	public static final int album_bar_text_color = 0x7f06001c;

	public static final int album_confirm_button_color = 0x7f06001d;

	public static final int album_confirm_button_dn_color = 0x7f06001e;

	public static final int album_list_bg_color = 0x7f060020;

	public static final int album_list_divid_color = 0x7f060021;

	public static final int album_list_text_color = 0x7f060022;

	/**
	 * By name, bg_bg_color and bg_bg_sel_color form a normal and selected pair.
	 */
	public static final int bg_bg_color = 0x7f06002b;

	public static final int bg_bg_sel_color = 0x7f06002c;

	/**
	 * bg_brown1 to bg_brown6 form a numbered set by name; bg_fresh and bg_purple below follow the
	 * same pattern from 1 to 6.
	 */
	public static final int bg_brown1 = 0x7f06002d;

	public static final int bg_brown2 = 0x7f06002e;

	public static final int bg_brown3 = 0x7f060030;

	public static final int bg_brown4 = 0x7f060031;

	public static final int bg_brown5 = 0x7f060032;

	public static final int bg_brown6 = 0x7f060034;

	public static final int bg_fresh1 = 0x7f060035;

	public static final int bg_fresh2 = 0x7f060038;

	public static final int bg_fresh3 = 0x7f060039;

	public static final int bg_fresh4 = 0x7f06003a;

	public static final int bg_fresh5 = 0x7f06003b;

	public static final int bg_fresh6 = 0x7f06003c;

	public static final int bg_purple1 = 0x7f060041;

	public static final int bg_purple2 = 0x7f060042;

	public static final int bg_purple3 = 0x7f060043;

	public static final int bg_purple4 = 0x7f060044;

	public static final int bg_purple5 = 0x7f060045;

	public static final int bg_purple6 = 0x7f060046;

	public static final int black = 0x7f060047;

	public static final int bottom_green = 0x7f06004c;

	public static final int color_text = 0x7f060064;

	/**
	 * contact, followme, setting and size each have both a _pressed and a _nopressed name, so a
	 * state drawable can pick one of each pair.
	 */
	public static final int contact_nopressed = 0x7f060070;

	public static final int contact_pressed = 0x7f060071;

	public static final int followme_nopressed = 0x7f060096;

	public static final int followme_pressed = 0x7f060097;

	public static final int ftresizebar_text = 0x7f0600a3;

	public static final int grey = 0x7f0600a5;

	public static final int main_bg = 0x7f0600b1;

	public static final int main_text = 0x7f0600b3;

	public static final int setting_nopressed = 0x7f0600e7;

	public static final int setting_pressed = 0x7f0600e8;

	public static final int share_bg = 0x7f0600ea;

	public static final int size_nopressed = 0x7f0600ed;

	public static final int size_pressed = 0x7f0600ee;

	public static final int top_gray = 0x7f06012f;

	public static final int translucent = 0x7f060130;

	public static final int transparent = 0x7f060132;

	public static final int white = 0x7f060145;

}
