/*
 * Turns the progress of a single SeekBar, read as a percent, into a two-handle range on
 * MV_VideoCutSeekBar. On the first progress event of a touch it decides from where the touch lands
 * whether to move the left handle, the right handle or the whole range. Later events move the
 * chosen part, clamp it, convert the percents to thumb pixel positions and report the range as
 * unfinished. onStartTrackingTouch resets the per-touch flags, and onStopTrackingTouch reports the
 * final range.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.widget.SeekBar;

final class CutSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MV_VideoCutSeekBar cutSeekBar;

    CutSeekBarListener(MV_VideoCutSeekBar bar) {
        cutSeekBar = bar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // seekingRight is false only on the first progress event after onStartTrackingTouch, so
        // the handle is chosen once per touch.
        if (!this.cutSeekBar.seekingRight) {
        // Outside the range the touched side decides: left of startPercent picks the left handle,
        // and right of endPercent picks the right one.
        if (progress < this.cutSeekBar.startPercent) {
            this.cutSeekBar.leftTouched = true;
        } else if (progress > this.cutSeekBar.endPercent) {
            this.cutSeekBar.leftTouched = false;
        } else {
            // The whole-range zone leaves out a margin of 20% of the range width, and at least 5.
            // For example, a range of 20 to 80 gives a margin of 12, so progress 33 to 67 drags
            // the whole range.
            int minimum = ((this.cutSeekBar.endPercent - this.cutSeekBar.startPercent) * 20) / 100;
            if (minimum < 5) {
                minimum = 5;
            }

            // A touch well inside the range drags the whole range instead of a single handle
            if (progress > this.cutSeekBar.startPercent + minimum && progress < this.cutSeekBar.endPercent - minimum) {
                this.cutSeekBar.seekingLeft = true;
                this.cutSeekBar.pendingProgress = progress;
            }

            // Otherwise the handle nearer the touch is chosen, and a tie goes to the right handle.
            if (!this.cutSeekBar.seekingLeft) {
                if (progress - this.cutSeekBar.startPercent < this.cutSeekBar.endPercent - progress) {
                    this.cutSeekBar.leftTouched = true;
                } else {
                    this.cutSeekBar.leftTouched = false;
                }
            }
        }

        // touchOffset keeps the last progress, so a whole-range drag moves by the difference from
        // it.
        this.cutSeekBar.touchOffset = progress;
        this.cutSeekBar.seekingRight = true;
    }

    if (this.cutSeekBar.seekingLeft) {
        float leftX;
        // The shift is clamped so neither end leaves 0 to getMax. For example, with startPercent
        // 10, a shift of -15 becomes -10.
        int deltaPercent = progress - this.cutSeekBar.touchOffset;

        if (this.cutSeekBar.startPercent + deltaPercent < 0) {
            deltaPercent = 0 - this.cutSeekBar.startPercent;
        }

        if (this.cutSeekBar.endPercent + deltaPercent > this.cutSeekBar.getMax()) {
            deltaPercent = this.cutSeekBar.getMax() - this.cutSeekBar.endPercent;
        }

        this.cutSeekBar.startPercent += deltaPercent;
        this.cutSeekBar.endPercent += deltaPercent;

        // A percent is scaled to track pixels and shifted by the left padding. For example,
        // trackWidth 500 at 40 percent gives 200 plus paddingOffset.
        leftX = this.cutSeekBar.trackWidth * (this.cutSeekBar.startPercent * 1.0F) / 100.0F;
        this.cutSeekBar.leftThumbX = (int) leftX + this.cutSeekBar.paddingOffset;

        leftX = this.cutSeekBar.trackWidth * (this.cutSeekBar.endPercent * 1.0F) / 100.0F;
        this.cutSeekBar.rightThumbX = (int) leftX + this.cutSeekBar.paddingOffset;

        // Moving touchOffset forward makes the next event shift only by its own delta.
        this.cutSeekBar.touchOffset = progress;
    } else if (this.cutSeekBar.leftTouched) {
        float leftX;
        // The left handle stops at endPercent, so the two handles can meet but never cross.
        if (progress > this.cutSeekBar.endPercent) {
            progress = this.cutSeekBar.endPercent;
        }

        this.cutSeekBar.startPercent = progress;
        leftX = this.cutSeekBar.trackWidth * (this.cutSeekBar.startPercent * 1.0F) / 100.0F;
        this.cutSeekBar.leftThumbX = (int) leftX + this.cutSeekBar.paddingOffset;
    } else {
        float rightX;
        // The right handle likewise stops at startPercent.
        if (progress < this.cutSeekBar.startPercent) {
            progress = this.cutSeekBar.startPercent;
        }

        this.cutSeekBar.endPercent = progress;
        rightX = this.cutSeekBar.trackWidth * (this.cutSeekBar.endPercent * 1.0F) / 100.0F;
        this.cutSeekBar.rightThumbX = (int) rightX + this.cutSeekBar.paddingOffset;
    }

    // finish false marks the range as still changing during the drag.
    if (this.cutSeekBar.rangeListener != null) {
        this.cutSeekBar.rangeListener.onRangeChanged(this.cutSeekBar.startPercent, this.cutSeekBar.endPercent, false);
    }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // paddingOffset is read at each touch start, so thumb positions follow the current left
        // padding.
        this.cutSeekBar.labelVisible = true;
        this.cutSeekBar.seekingLeft = false;
        this.cutSeekBar.paddingOffset = this.cutSeekBar.getPaddingLeft();
        this.cutSeekBar.seekingRight = false;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The final report passes finish true, and invalidate then redraws the bar with the label
        // hidden.
        this.cutSeekBar.labelVisible = false;
        this.cutSeekBar.seekingLeft = false;
        if (this.cutSeekBar.rangeListener != null) {
            this.cutSeekBar.rangeListener.onRangeChanged(this.cutSeekBar.startPercent, this.cutSeekBar.endPercent, true);
        }

        this.cutSeekBar.invalidate();
    }
}
