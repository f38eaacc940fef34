/*
 * Runs from the view's handler after animateToCurrent's zoom and installs MatrixSettleCallback, so
 * preview moves after that point are recorded.
 */
package com.solmelin.videoeditor.edit.view.edit;

final class ImageFitRunnable
    implements Runnable
{

    final BaseEditView view;

    ImageFitRunnable(BaseEditView view)
    {
        super();
        this.view = view;
    }

    @Override
    public final void run()
    {
        if(view.mImageView != null)
        {
            view.mImageView.setOnMatrixChangedListener(new MatrixSettleCallback(this));
        }
    }
}
