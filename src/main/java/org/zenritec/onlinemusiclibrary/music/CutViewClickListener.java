/*
 * Turns a click on a cut view's control into onCutReset on that view's cut listener. Nothing
 * happens while no listener is set.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

final class CutViewClickListener
    implements android.view.View.OnClickListener
{

    final MusicCutView cutView;

    CutViewClickListener(MusicCutView cutView)
    {
        this.cutView = cutView;
    }

    @Override
    public final void onClick(View view)
    {
        if(cutView.cutListener != null)
            cutView.cutListener.onCutReset();
    }
}
