/*
 * Gives the one raw resource its ID, for Resources.openRawResource.
 */
package org.cynefen.musicvideo.slideshowtemp;

public final class R$raw {
    public static final int music_play_waveform = 2131623936;
}
