/*
 * Registering this empty handler makes the toolbar clickable, so it takes taps itself instead of
 * passing them to the views beneath.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class ToolBarClickListener
    implements android.view.View.OnClickListener
{

    final BaseEditView view;

    ToolBarClickListener(BaseEditView view)
    {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
    }
}
