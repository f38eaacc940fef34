/*
 * Holds one custom attribute ID; the same value is the last entry of
 * R$styleable.HorizontalListViewAttrs.
 */
package com.solmelin.lib.sysvideoselector;

public final class R$attr {

	public static final int sysutil_dividerWidth = 0x7f04019b;

}
