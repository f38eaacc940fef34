/*
 * Gives each menu resource its integer ID, for passing to MenuInflater.inflate.
 */
package org.cynefen.musicvideo.slideshowtemp;

public final class R$menu {
    public static final int activity_main_drawer = 2131492865;
    public static final int menu_giphy = 2131492866;
    public static final int menu_manage = 2131492867;
}
