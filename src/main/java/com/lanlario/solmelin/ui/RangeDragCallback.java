/*
 * Lets the start and end handles of RangeSeekBar be dragged horizontally without crossing. Each
 * move pins the dragged handle through the shared ConstraintSet, then asks the seek bar to refresh
 * its preview and recompute startValue and endValue before notifying the RangeChangeListener.
 */
package com.lanlario.solmelin.ui;

import android.support.constraint.ConstraintSet;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

final class RangeDragCallback extends ViewDragHelper.Callback {
    final RangeSeekBar owner;

    RangeDragCallback(RangeSeekBar seekBar) {
        this.owner = seekBar;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        // The end handle ranges from the start handle's right edge to the last position that still
        // fits. With a 1000 px bar and 40 px handles, that upper bound is 960.
        if (view == this.owner.endHandle) {
            return Math.min(
                    Math.max(this.owner.startHandle.getRight(), left),
                    this.owner.getWidth() - this.owner.endHandle.getWidth());
        }
        // The start handle ranges from 0 to the end handle's left minus its own width. With the
        // end handle at 600 and 40 px handles, that is 0 to 560.
        return Math.min(Math.max(left, 0),
                this.owner.endHandle.getLeft() - this.owner.startHandle.getWidth());
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        return view == this.owner.startHandle || view == this.owner.endHandle;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // Cloning first keeps the other handle's constraints, so only the moved handle's margin
        // changes.
        this.owner.constraints.clone(this.owner);
        if (changedView == this.owner.endHandle) {
            // The end handle is anchored by its distance from the parent's end. With a 1000 px
            // bar, a 40 px handle and left = 700, the margin is 1000 - 40 - 700 = 260.
            this.owner.constraints.connect(changedView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                    (this.owner.getWidth() - this.owner.endHandle.getWidth()) - left);
        } else {
            this.owner.constraints.connect(changedView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, left);
        }
        this.owner.constraints.applyTo(this.owner);
        this.owner.updatePreview();
        // Values are recomputed before the listener call so that it receives the new range.
        this.owner.updateValues();
        if (this.owner.listener != null) {
            this.owner.listener.onRangeChanged(this.owner.startValue, this.owner.endValue);
        }
    }

    /**
     * Releasing a handle leaves it where it was dropped; there is no settling.
     */
    @Override
    public final void onViewReleased(View view, float xVel, float yvel) {
    }
}
