/*
 * Drives slideOutToolBar's animation. Each frame sets the toolbar's left margin and fades the
 * preview in proportion to it. The frame that reaches targetMargin closes the editor: it hides the
 * toolbar, detaches the matrix listener, clears the bitmap and removes the preview from layout.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.animation.ValueAnimator;
import android.view.View;

final class ToolBarAnimListener
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{

    final BaseEditView view;
    final int targetMargin;

    ToolBarAnimListener(BaseEditView view, int targetMargin)
    {
        super();
        this.view = view;
        this.targetMargin = targetMargin;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        if(view.toolBar != null && view.mImageView != null)
        {
            int margin = ((Integer)animation.getAnimatedValue()).intValue();
            ((android.widget.FrameLayout.LayoutParams)view.toolBar.getLayoutParams()).leftMargin = margin;
            view.toolBar.requestLayout();
            // Opacity falls linearly with the margin; a margin of 540 on a 1080 px screen gives
            // (1080 - 540) / 1080 = 0.5.
            float alpha = ((float)(view.mScreenWidth - margin) * 1.0F) / ((float)view.mScreenWidth * 1.0F);
            view.mImageView.setAlpha(alpha);
            // The final animated value equals the animator's end value, so the close runs once the
            // margin reaches the target.
            if(margin >= targetMargin)
            {
                view.mImageVisible = false;
                view.toolBar.setVisibility(View.INVISIBLE);
                // The listener is detached before the bitmap is cleared, so clearing it cannot
                // write a keyframe into the clip.
                view.mImageView.setOnMatrixChangedListener((com.solmelin.lib.imagezoom.OnMatrixChangedListener) null);
                view.mImageView.setImageBitmap(null);
                view.mImageView.setVisibility(View.GONE);
            }
        }
    }
}
