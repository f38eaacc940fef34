/*
 * Opens the zoom editor for the current clip, and only while the toolbar is invisible, which is
 * how it is left after a slide-out. The clip is the controller's current item, or the last
 * selected clip when the controller has none, and the strip selection moves to the current item
 * when the two differ. A thumbnail that is missing or recycled is loaded asynchronously. Otherwise
 * the preview is fitted to the screen, its baseline matrix, scale and offsets are saved on the
 * view, animateToCurrent replays the stored keyframe, and the toolbar slides in from the right.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class EditClickListener
    implements android.view.View.OnClickListener
{

    final BaseEditView view;

    EditClickListener(BaseEditView view)
    {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        view.removeOverlays();
        // Closing the overlays comes first, so the editor never opens on top of them.
        if(view.toolBar != null && view.toolBar.getVisibility() == View.INVISIBLE)
        {
            if(view.controller != null)
            {
                view.controller.prepareEdit();
            }
            List list = view.imageView.getSelectList();
            if(list != null && list.size() > 0)
            {
                if(view.controller != null && view.resManager != null)
                {
                    view.currentRes = view.controller.getCurrentItem();
                    Object lastSelected = null;
                    if(view.imageView != null)
                    {
                        List selectList = view.imageView.getSelectList();
                        InputRes clip = null;
                        if(selectList != null)
                        {
                            clip = null;
                            if(selectList.size() > 0)
                            {
                                // Index of the last element, since the most recently selected clip
                                // is taken as the end of the list.
                                int index = -1 + selectList.size();
                                clip = (InputRes)selectList.get(index);
                            }
                        }
                        lastSelected = clip;
                    }
                    if(view.currentRes != null)
                    {
                        // Reference comparison: the strip moves to the controller's item only when
                        // it is a different object from the last selected clip.
                        if(lastSelected != null && view.currentRes != lastSelected)
                        {
                            int index = view.resManager.indexOfClip(view.currentRes);
                            view.imageView.setSelection(index);
                        }
                    } else
                    {
                        view.currentRes = ((InputRes) (lastSelected));
                    }
                    Bitmap bitmap = null;
                    if(view.resManager != null)
                    {
                        InputRes current = view.currentRes;
                        bitmap = null;
                        if(current != null)
                        {
                            bitmap = view.resManager.getThumbnail(view.currentRes);
                        }
                    }
                    // Without a usable bitmap, the thumbnail is loaded asynchronously and
                    // ImageLoadedCallback is handed the result; it opens the editor once the
                    // picture is in.
                    if(view.currentRes != null && (bitmap == null || bitmap.isRecycled()))
                    {
                        if(view.controller != null)
                        {
                            view.controller.setLoading(true);
                        }
                        view.resManager.loadThumbnail(view.context.getApplicationContext(), view.currentRes, new ImageLoadedCallback(view), true);
                    } else
                    if(view.currentRes != null && bitmap != null && !bitmap.isRecycled() && view.toolBar != null && view.mImageView != null)
                    {
                        // Missing params are created with a 50dp height and the toolbar parked a
                        // screen width to the right.
                        android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams)view.toolBar.getLayoutParams();
                        if(layoutparams == null)
                        {
                            layoutparams = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
                            layoutparams.height = ScreenUtils.dp2px(view.context, 50);
                            layoutparams.gravity = Gravity.LEFT;
                            layoutparams.leftMargin = view.mScreenWidth;
                            view.toolBar.setLayoutParams(layoutparams);
                        }
                        // Width and left margin are both set to the screen width, so the toolbar
                        // starts fully off screen; the animator below runs that margin down to 0,
                        // for example 1080 to 0.
                        layoutparams.width = ScreenUtils.getScreenWidth(view.context);
                        layoutparams.leftMargin = layoutparams.width;
                        int leftMargin = layoutparams.leftMargin;
                        view.toolBar.setVisibility(View.VISIBLE);
                        // Detached so the fitting below does not write keyframes into currentRes.
                        view.mImageView.setOnMatrixChangedListener((com.solmelin.lib.imagezoom.OnMatrixChangedListener) null);
                        if(bitmap != null && !bitmap.isRecycled())
                        {
                            view.mImageView.setImageBitmap(bitmap);
                        }
                        // Made visible but almost transparent, so the layout and measurements
                        // taken next apply to a view on screen.
                        view.mImageView.setAlpha(0.01F);
                        view.mImageView.setVisibility(View.VISIBLE);
                        view.mImageView.resetMatrix();
                        view.mImageView.setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                        view.mImageView.resetDisplay();
                        view.mImageView.applyPendingLayout();
                        // A copy of the fitted matrix, plus the fitted scale and offsets;
                        // animateToCurrent and MatrixSettleCallback measure keyframes against
                        // these values.
                        view.savedMatrix = new Matrix(view.mImageView.getImageViewMatrix());
                        view.initialScale = view.mImageView.getScale();
                        view.offsetX = view.mImageView.getImageTranslateX();
                        view.offsetY = view.mImageView.getImageTranslateY();
                        view.animateToCurrent();
                        // Set after animateToCurrent has started its zoom; the runnable that call
                        // posts replaces it with MatrixSettleCallback 300 ms later.
                        view.mImageView.setOnMatrixChangedListener(new ZoomResetListener(view));
                        ValueAnimator valueanimator = ValueAnimator.ofInt(new int[] {
                            leftMargin, 0
                        });
                        valueanimator.addUpdateListener(new AlphaAnimatorListener(view));
                        valueanimator.setDuration(500L);
                        valueanimator.start();
                    }
                }
            } else
            {
            	Toast.makeText(view.context, "Please select one image or video, first!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
