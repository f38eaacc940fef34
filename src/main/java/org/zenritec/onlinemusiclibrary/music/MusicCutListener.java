package org.zenritec.onlinemusiclibrary.music;

/**
 * MusicControlHandler reads i and j as track percentages and acts only when flag is true.
 */
public interface MusicCutListener
{

    public abstract void onCutChanged(int i, int j, boolean flag);

    public abstract void onCutReset();
}
