/*
 * Click handler bound to a MusicControlBar whose onClick does nothing, so a click on its view has
 * no effect.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

final class NoOpClickListener
    implements View.OnClickListener
{

    final MusicControlBar owner;

    NoOpClickListener(MusicControlBar owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
