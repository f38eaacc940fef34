/*
 * Contract between the edit view and its controller. The click listeners call prepareEdit before
 * opening a panel, forward reverse, cut and speed changes for the selected resources, read and set
 * the current item, and finish with confirmEdit. Other methods carry scale mode, rotation with
 * flips, background blur or colour, loading state, and cancel or confirm.
 */
package com.solmelin.videoeditor.edit.view.edit;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

public abstract interface EditListener {
    public abstract void prepareEdit();
    public abstract void reverseVideo(InputRes res);
    public abstract void cutVideo(InputRes res, int timeMs, int start, int end);
    public abstract void applySpeed(List<InputRes> resList, float factor);
    public abstract void applyScaleMode(List<InputRes> resList, int mode);
    public abstract void applyRotation(List<InputRes> resList, int degrees, boolean flipHorizontal, boolean flipVertical);
    public abstract void applyBackground(List<InputRes> resList, boolean blur, int blurRadius, int color);
    public abstract void setLoading(boolean loading);
    public abstract void clearSelection();
    public abstract void selectItem(InputRes res);
    public abstract void confirmEdit();
    public abstract void onCancel();
    public abstract InputRes getCurrentItem();
    public abstract void onConfirm();
}
