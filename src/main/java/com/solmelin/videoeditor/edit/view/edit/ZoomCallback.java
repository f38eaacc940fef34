package com.solmelin.videoeditor.edit.view.edit;

/**
 * When onDoubleTap() is called, this schedules an EditViewRefreshTask 300 ms later on the view's handler.
 */
final class ZoomCallback implements it.sephiroth.android.library.imagezoom.ImageViewTouch.OnImageViewTouchDoubleTapListener {
    final BaseEditView view;
    
    ZoomCallback(BaseEditView view)
    {
        super();
        this.view = view;
    }

    @Override
    public final void onDoubleTap()
    {
    	view.handler.postDelayed(new EditViewRefreshTask(this), 300L);
    }
}
