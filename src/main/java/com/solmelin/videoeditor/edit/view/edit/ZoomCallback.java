package com.solmelin.videoeditor.edit.view.edit;

/**
 * When a() is called, this schedules an EditViewRefreshTask 300 ms later on the view's handler.
 */
final class ZoomCallback implements it.sephiroth.android.library.imagezoom.c_2 {
    final BaseEditView view;
    
    ZoomCallback(BaseEditView baseeditview)
    {
        super();
        view = baseeditview;
    }

    @Override
    public final void a()
    {
    	view.mHander.postDelayed(new EditViewRefreshTask(this), 300L);
    }
}
