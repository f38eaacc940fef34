/*
 * Delayed step that ListItemListener posts after a row expands. It shows MusicSelectView's
 * animation view if one is set, then calls prepareAndPlay on that view.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

final class ShowPlayerRunnable
    implements Runnable
{

    final ListItemListener owner;

    ShowPlayerRunnable(ListItemListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        if(owner.owner.animationView != null)
            owner.owner.animationView.setVisibility(View.VISIBLE);
        MusicSelectView.prepareAndPlay(owner.owner);
    }
}
