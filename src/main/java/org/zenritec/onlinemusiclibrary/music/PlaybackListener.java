/*
 * Base callback class with empty bodies, so a subclass overrides only the events it needs: start,
 * stop, reset, progress and range changes.
 */
package org.zenritec.onlinemusiclibrary.music;

public class PlaybackListener
{

    public PlaybackListener()
    {
    }

    public void onStop()
    {
    }

    public void onProgress(int videoVolume, int musicVolume)
    {
    }

    public void onRangeChanged(int videoVolume, int musicVolume)
    {
    }

    public void onStart()
    {
    }

    public void onReset()
    {
    }
}
