package org.zenritec.onlinemusiclibrary.music;

/**
 * MusicControlHandler reads start and end as track percentages and acts only when update is true.
 */
public interface MusicCutListener
{

    public abstract void onCutChanged(int start, int end, boolean update);

    public abstract void onCutReset();
}
