/*
 * Relays cut events from every row's MusicCutView to the single control listener the adapter
 * holds, with the arguments unchanged. Events are dropped while no listener is set.
 */
package org.zenritec.onlinemusiclibrary.music;

public final class CutForwardListener
    implements MusicCutListener
{

    final MusicListAdapter owner;

    public CutForwardListener(MusicListAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onCutReset()
    {
        if(owner.listener != null)
            owner.listener.onCutReset();
    }

    @Override
    public final void onCutChanged(int start, int end, boolean update)
    {
        if(owner.listener != null)
            owner.listener.onCutChanged(start, end, update);
    }
}
