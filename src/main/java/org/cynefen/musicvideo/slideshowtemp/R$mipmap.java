/*
 * Gives the launcher icon mipmap its resource ID, 0x7F0D0000.
 */
package org.cynefen.musicvideo.slideshowtemp;

public final class R$mipmap {
    public static final int ic_launcher = 2131558400;
}
