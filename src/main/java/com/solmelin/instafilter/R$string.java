/*
 * Integer ids of string resources: dialog button labels, the app name, two lens blur shader
 * sources and a set of warning messages.
 */
package com.solmelin.instafilter;

public final class R$string {
    public static final int alert_dialog_cancel = 2131689534;
    public static final int alert_dialog_ok = 2131689535;
    public static final int app_name = 2131689538;
    public static final int dlg_processing = 2131689618;
    /**
     * Shader sources are kept as string resources, each with its own id: 2131689700 for the
     * fragment shader and 2131689701 for the vertex shader.
     */
    public static final int lens_blur_fragment_shader = 2131689700;
    public static final int lens_blur_vertex_shader = 2131689701;
    public static final int menu_settings = 2131689713;
    public static final int tag_app_from = 2131689840;
    public static final int tag_made_with = 2131689841;
    /**
     * Warning ids follow the alphabetical order of their names, so warning_failed_connectnet comes
     * first and warning_weichat_no_installed last.
     */
    public static final int warning_failed_connectnet = 2131690065;
    public static final int warning_failed_download = 2131690067;
    public static final int warning_failed_save = 2131690068;
    public static final int warning_failed_wallpaper = 2131690069;
    public static final int warning_no_camera = 2131690071;
    public static final int warning_no_gallery = 2131690072;
    public static final int warning_no_image = 2131690073;
    public static final int warning_no_installed = 2131690074;
    public static final int warning_no_memory = 2131690075;
    public static final int warning_no_sd = 2131690076;
    public static final int warning_no_sdmemory = 2131690077;
    public static final int warning_weichat_no_installed = 2131690079;
}
