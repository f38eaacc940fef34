/*
 * Generated resource ids for the library's drawables: a progress dialog animation, its twelve
 * numbered icon frames and a progress background.
 */
package com.solmelin.sysutillib;

public final class R$drawable
{

    public static final int bm_process_dlg_anim = 2131230962;
    public static final int bm_process_dlg_icon_0 = 2131230963;
    public static final int bm_process_dlg_icon_1 = 2131230964;
    /**
     * Names are in text order, so icon_10 and icon_11 come between icon_1 and icon_2, while each
     * id is one more than the one on the line before.
     */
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
}
