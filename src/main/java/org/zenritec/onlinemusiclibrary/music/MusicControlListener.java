/*
 * Adds stop, play and item-selection callbacks to the cut callbacks. MusicControlHandler
 * implements it for MusicSelectView.
 */
package org.zenritec.onlinemusiclibrary.music;

public interface MusicControlListener
    extends MusicCutListener
{

    public abstract void onStop();

    public abstract void onPlay();

    public abstract void onItemSelected(int position);
}
