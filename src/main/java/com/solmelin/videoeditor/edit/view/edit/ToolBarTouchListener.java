/*
 * Returns false for every touch, leaving toolbar touches to the view's normal handling, including
 * its empty click handler.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.MotionEvent;
import android.view.View;

final class ToolBarTouchListener
    implements android.view.View.OnTouchListener
{

    final BaseEditView view;

    ToolBarTouchListener(BaseEditView view)
    {
        super();
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }
}
