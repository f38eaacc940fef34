package org.zenritec.onlinemusiclibrary.music;

/**
 * Base class with empty callbacks, so subclasses override only the events they need.
 */
public class PlaybackListener
{

    public PlaybackListener()
    {
    }

    public void onStop()
    {
    }

    public void onProgress(int i, int j)
    {
    }

    public void onRangeChanged(int i, int j)
    {
    }

    public void onStart()
    {
    }

    public void onReset()
    {
    }
}
