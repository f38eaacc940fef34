/*
 * Turns touches on a DoubleSeekBar2's single underlying SeekBar into a range with two ends. The
 * first progress event of each touch decides what is dragged: the start thumb, the end thumb, or
 * the whole range when the touch lands well inside it. Later events move that choice, keep start
 * no greater than end, recompute thumb x positions from trackWidth and totalProgress, and report
 * the range as fractions. Touch start resets the per-touch flags. Release reports the final range
 * with fromUser true and redraws.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.widget.SeekBar;

final class RangeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final DoubleSeekBar2 seekBar;

    RangeSeekBarListener(DoubleSeekBar2 seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // touchStarted is cleared in onStartTrackingTouch, so this block runs once per drag, on
        // its first progress event.
        if (!this.seekBar.touchStarted) {
            if (progress < this.seekBar.startProgress) {
                this.seekBar.leftSelected = true;
            } else if (progress <= this.seekBar.endProgress) {
                // a touch well inside the range moves both ends together
                int margin = (this.seekBar.endProgress - this.seekBar.startProgress) * 20 / 100;
                // Margin is 20% of the range but at least 5% of totalProgress. For example, range
                // 100–300 of 1000 gives 40, which is raised to 50, so only touches from 151 to 249
                // move the whole range.
                if (margin < 0.05 * this.seekBar.totalProgress) {
                    margin = (int) (0.05F * this.seekBar.totalProgress);
                }

                if (progress > this.seekBar.startProgress + margin && progress < this.seekBar.endProgress - margin) {
                    this.seekBar.movingRange = true;
                    this.seekBar.rangeTouchProgress = progress;
                }

                // Otherwise the nearer thumb is chosen, and a tie goes to the end thumb.
                if (!this.seekBar.movingRange) {
                    if (progress - this.seekBar.startProgress < this.seekBar.endProgress - progress) {
                        this.seekBar.leftSelected = true;
                    } else {
                        this.seekBar.leftSelected = false;
                    }
                }
            } else {
                this.seekBar.leftSelected = false;
            }

            // lastProgress is the reference for range moves: each later event shifts both ends by
            // the change since the previous event.
            this.seekBar.lastProgress = progress;
            this.seekBar.touchStarted = true;
        }

        if (this.seekBar.movingRange) {
            int delta = progress - this.seekBar.lastProgress;
            // Delta is clamped so the range stops at either edge without shrinking, e.g. start 10
            // with delta -15 is limited to -10.
            if (this.seekBar.startProgress + delta < 0) {
                delta = 0 - this.seekBar.startProgress;
            }

            if (this.seekBar.endProgress + delta > this.seekBar.getMax()) {
                delta = this.seekBar.getMax() - this.seekBar.endProgress;
            }

            this.seekBar.startProgress = this.seekBar.startProgress + delta;
            this.seekBar.endProgress = delta + this.seekBar.endProgress;
            // Thumb x is progress scaled to trackWidth, plus the left padding captured at touch
            // start.
            float startX = this.seekBar.trackWidth * (this.seekBar.startProgress * 1.0F) / this.seekBar.totalProgress;
            this.seekBar.leftThumbX = (int) startX + this.seekBar.leftPadding;
            float endX = this.seekBar.trackWidth * (this.seekBar.endProgress * 1.0F) / this.seekBar.totalProgress;
            this.seekBar.rightThumbX = (int) endX + this.seekBar.leftPadding;
            this.seekBar.lastProgress = progress;
        } else if (this.seekBar.leftSelected) {
            // Neither thumb can pass the other: start is capped at end here, and end is floored at
            // start below.
            int value = progress > this.seekBar.endProgress ? this.seekBar.endProgress : progress;
            this.seekBar.startProgress = value;
            float startX = this.seekBar.trackWidth * (this.seekBar.startProgress * 1.0F) / this.seekBar.totalProgress;
            this.seekBar.leftThumbX = (int) startX + this.seekBar.leftPadding;
        } else {
            int value = progress < this.seekBar.startProgress ? this.seekBar.startProgress : progress;
            this.seekBar.endProgress = value;
            float endX = this.seekBar.trackWidth * (this.seekBar.endProgress * 1.0F) / this.seekBar.totalProgress;
            this.seekBar.rightThumbX = (int) endX + this.seekBar.leftPadding;
        }

        if (this.seekBar.rangeListener != null) {
            // During the drag, fractions of totalProgress are reported with fromUser false; only
            // the release callback passes true.
            this.seekBar.rangeListener.onRangeChanged(this.seekBar, this.seekBar.startProgress * 1.0F / this.seekBar.totalProgress, this.seekBar.endProgress * 1.0F / this.seekBar.totalProgress, false);
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        this.seekBar.tracking = true;
        this.seekBar.movingRange = false;
        this.seekBar.leftPadding = this.seekBar.getPaddingLeft();
        this.seekBar.touchStarted = false;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        this.seekBar.tracking = false;
        this.seekBar.movingRange = false;
        if (this.seekBar.rangeListener != null) {
            this.seekBar.rangeListener.onRangeChanged(this.seekBar, this.seekBar.startProgress * 1.0F / this.seekBar.totalProgress, this.seekBar.endProgress * 1.0F / this.seekBar.totalProgress, true);
        }

        this.seekBar.invalidate();
    }
}
