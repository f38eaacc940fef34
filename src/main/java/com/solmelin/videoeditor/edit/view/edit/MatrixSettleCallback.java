/*
 * Writes each preview matrix change into the current clip as a keyframe. With the end radio
 * checked, scaleY and pivot are written; otherwise scaleX and translation are. When the all radio
 * is checked, the values also go into the end keyframe. A change to the start keyframe is copied
 * into the previous clip's transition when that transition uses defaults, wrapping to the last
 * clip when the current one is first.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.graphics.PointF;

import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.slideshow.trans.TransRes;

final class MatrixSettleCallback
    implements com.solmelin.lib.imagezoom.OnMatrixChangedListener
{

    final ImageFitRunnable runnable;

    MatrixSettleCallback(ImageFitRunnable runnable)
    {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void onMatrixChanged() {
    	BaseEditView view = runnable.view; 
    	
        if(view.mImageView != null && view.currentRes != null)
        {
            float scale = view.mImageView.getScale();
            // The scale is stored relative to initialScale, and the position relative to the fitted
            // offsetX and offsetY that animateToCurrent adds back. The shift is truncated to whole
            // pixels and divided by the screen width, so 108 on 1080px stores 0.1.
            float desX = scale / view.initialScale;
            int shiftX = (int)(view.mImageView.getImageTranslateX() - view.offsetX);
            int shiftY = (int)(view.mImageView.getImageTranslateY() - view.offsetY);
            float startX = shiftX / (view.mScreenWidth * 1.0f);
            float startY = shiftY / (view.mScreenWidth * 1.0f);
            boolean isStart = true;
            // Only the end radio selects the end keyframe; every other state writes the start
            // keyframe.
            if(view.endRadio.isChecked() == true)
            {
                isStart = false;
                view.currentRes.scaleY = desX;
                view.currentRes.pivot = new PointF(startX, startY);
            } else
            {
                view.currentRes.scaleX = desX;
                view.currentRes.translation = new PointF(startX, startY);
            }
            // With the all radio checked, the same values also go into the end keyframe, so start
            // and end match.
            if(view.allRadio.isChecked())
            {
                view.currentRes.scaleY = desX;
                view.currentRes.pivot = new PointF(startX, startY);
            }
            // 起始位置改变时，同步前一个素材转场的缩放和位置
            if(isStart)
            {
                int prev = view.resManager.indexOfClip(view.currentRes) - 1;
                // The first clip wraps to the last; with 6 clips, index 0 gives -1, which becomes
                // 5.
                int prevIndex = prev < 0 ? view.resManager.getClipCount() - 1 : prev;
                InputRes prevRes = view.resManager.getClipAt(prevIndex);
                if(prevRes != null)
                {
                    TransRes trans = prevRes.getTransition();
                    if(trans != null && trans.useDefault)
                    {
                        float transStartScale = trans.startScale;
                        float transEndScale = trans.endScale;
                        PointF transStart = trans.startPoint;
                        PointF transEnd = trans.endPoint;
                        // If the transition's start and end scales differ by less than 0.01, it is
                        // a static zoom and both follow the new value. Otherwise only the end
                        // follows; for example, 1.0 and 1.005 both become desX, while for 1.0 and
                        // 1.5 only the end does.
                        if(Math.abs(transStartScale - transEndScale) < 0.01)
                        {
                            trans.startScale = desX;
                        }
                        trans.endScale = desX;
                        // Same rule for position: matching start and end points both move, and
                        // differing ones move only the end point.
                        if(Math.abs(transStart.x - transEnd.x) < 0.01 && Math.abs(transStart.y - transEnd.y) < 0.01)
                        {
                            trans.startPoint = new PointF(startX, startY);
                            trans.endPoint = new PointF(startX, startY);
                        } else
                        {
                            trans.endPoint = new PointF(startX, startY);
                        }
                    }
                }
            }
        }
    }
}
