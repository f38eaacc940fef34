/*
 * Animation resource IDs: one for appearing and one for disappearing.
 */
package com.solmelin.lib.sysvideoselector;

public final class R$anim {

	public static final int bm_video_appear = 0x7f010010;

	public static final int bm_video_disappear = 0x7f010011;

}
