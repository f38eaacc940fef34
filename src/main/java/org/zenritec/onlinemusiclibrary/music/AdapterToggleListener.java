/*
 * Reports a list row's collapse to the adapter's control listener as onStop. If no listener is set
 * yet, the collapse is ignored.
 */
package org.zenritec.onlinemusiclibrary.music;

import org.zenritec.onlinemusiclibrary.music.expandablelist.CollapseListener;

final class AdapterToggleListener
    implements CollapseListener
{

    final MusicListAdapter owner;

    AdapterToggleListener(MusicListAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onCollapsed()
    {
        if(owner.listener != null)
            owner.listener.onStop();
    }
}
