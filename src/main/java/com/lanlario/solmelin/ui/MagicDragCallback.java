/*
 * Drives horizontal dragging of MagicPreviewView's coverImage through ViewDragHelper. Only the
 * cover can be captured. Its left edge is clamped to [0, width - coverWidth + coverPadding]. Each
 * move rewrites the cover's start constraint and reports the position as a fraction of that range
 * to the OffsetListener.
 */
package com.lanlario.solmelin.ui;

import android.support.constraint.ConstraintSet;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

final class MagicDragCallback extends ViewDragHelper.Callback {
    final MagicPreviewView owner;

    MagicDragCallback(MagicPreviewView view) {
        this.owner = view;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        if (changedView == this.owner.coverImage) {
            // The current constraints are cloned first so that applying the set changes only the
            // cover's start margin. The new margin keeps the dragged position through the next
            // layout pass.
            ConstraintSet resetSet = new ConstraintSet();
            resetSet.clone(this.owner);
            resetSet.connect(changedView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, left);
            resetSet.applyTo(this.owner);
            if (this.owner.listener != null) {
                // For example, a 1000 px view, a 100 px cover and 10 px of padding give a range of
                // 910, so left = 455 reports 0.5.
                this.owner.listener.onOffsetChanged(
                        ((float) left) * 1.0f / ((float) ((this.owner.getWidth() - changedView.getWidth()) + this.owner.coverPadding)));
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        return view == this.owner.coverImage;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        if (child == this.owner.coverImage) {
            // With the same numbers, any left below 0 becomes 0 and any left above 910 becomes
            // 910.
            return Math.min(Math.max(left, 0), (this.owner.getWidth() - this.owner.coverImage.getWidth()) + this.owner.coverPadding);
        }
        // Views other than the cover are pinned at 0, though tryCaptureView never lets them be
        // dragged.
        return 0;
    }
}
