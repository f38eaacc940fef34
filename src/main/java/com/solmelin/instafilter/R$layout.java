/*
 * Integer ids of three layout resources: a progress view, an image item and a select item widget.
 */
package com.solmelin.instafilter;

public final class R$layout {
    public static final int bm_progress_custom = 2131427423;
    public static final int bm_res_view_image_item = 2131427425;
    public static final int bm_res_view_widget_selectitem = 2131427426;
}
