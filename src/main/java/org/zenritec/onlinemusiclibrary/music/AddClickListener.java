/*
 * Handles clicks on a row's add button and on its container by calling onPlay on the adapter's
 * control listener, if one is set. The clicked view's tag must parse as an integer: getView sets
 * it to the row position string.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

public final class AddClickListener
    implements android.view.View.OnClickListener
{

    final MusicListAdapter owner;

    public AddClickListener(MusicListAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        if(owner.listener != null)
        {
            Integer.valueOf((String)view.getTag()).intValue();
            owner.listener.onPlay();
        }
    }
}
