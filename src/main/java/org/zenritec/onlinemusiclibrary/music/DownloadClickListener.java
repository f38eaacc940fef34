/*
 * Handles clicks on a row's download control by logging the click and passing the row position to
 * the adapter listener's onItemSelected.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.util.Log;
import android.view.View;

final class DownloadClickListener
    implements android.view.View.OnClickListener
{

    final MusicListAdapter owner;
    /**
     * Fixed at creation; getView makes a new instance each time it binds a row whose item needs
     * downloading.
     */
    final int position;

    DownloadClickListener(MusicListAdapter musiclistadapter, int i)
    {
        owner = musiclistadapter;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        Log.d("MusicSQLite", "onClick: down button is called ");
        if(owner.listener != null)
            owner.listener.onItemSelected(position);
    }
}
