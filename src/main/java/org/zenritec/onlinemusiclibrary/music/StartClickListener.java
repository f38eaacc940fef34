/*
 * Forwards a click to onReset on the MusicControlBar's listener. While no listener is set, the
 * click does nothing.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

final class StartClickListener
    implements View.OnClickListener
{

    final MusicControlBar owner;

    StartClickListener(MusicControlBar owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        if(owner.listener != null)
            owner.listener.onReset();
    }
}
