/*
 * Integer ids of views inside layouts, such as item_image, progressBar and textView1.
 */
package com.solmelin.instafilter;

public final class R$id {
    /**
     * FrameLayout1 has the lowest id here because upper-case names sort before lower-case ones.
     */
    public static final int FrameLayout1 = 2131296266;
    public static final int frm_container = 2131296612;
    public static final int imageBackGround = 2131296666;
    public static final int imageDownload = 2131296667;
    public static final int imageLike = 2131296670;
    public static final int imageNew = 2131296671;
    public static final int imageOverrideSelect = 2131296672;
    public static final int imgItemSelect = 2131296693;
    public static final int item_icon = 2131296761;
    public static final int item_image = 2131296765;
    public static final int item_layout = 2131296766;
    public static final int item_text = 2131296769;
    public static final int message = 2131296898;
    public static final int progressBar = 2131297002;
    public static final int spinnerImageView = 2131297131;
    public static final int textView1 = 2131297181;
}
