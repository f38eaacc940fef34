/*
 * Turns the single progress value of DoubleSeekBar2 into edits of its two range ends. A touch well
 * inside the range shifts both ends together. Any other touch moves the nearer thumb, or the thumb
 * on the side the touch passed. Each change recomputes the thumb x positions that onDraw reads.
 */
package org.cynefen.mediautils.widget;

import android.widget.SeekBar;

final class DoubleSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    DoubleSeekBarListener(DoubleSeekBar2 seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // 拖动选区中部时整体平移选区
        if (seekBar.draggingRange) {
            // A shift is clamped so the end stays at or below 100. Example: start 30, end 90,
            // anchor 50, progress 65 gives delta 15, cut to 10, so the range becomes 40 to 100.
            if (progress - seekBar.rangeAnchor != 0) {
                int delta = progress - seekBar.rangeAnchor;
                if (progress > seekBar.rangeAnchor) {
                    if ((seekBar.endProgress + delta) > 100) {
                        delta -= seekBar.endProgress + delta - 100;
                    }
                } else if ((seekBar.startProgress + delta) < 0) {
                    // At the low side the shift stops at 0. Example: start 5 and delta -10 becomes
                    // -5, so start lands on 0.
                    delta += 0 - (seekBar.startProgress + delta);
                }

                seekBar.startProgress += delta;
                seekBar.endProgress += delta;
                seekBar.rangeAnchor = progress;
            }
        } else {
            int margin;
            // Outside the range, the thumb on that side follows the touch.
            if (progress < seekBar.startProgress) {
                seekBar.draggingStart = true;
            } else if (progress > seekBar.endProgress) {
                seekBar.draggingStart = false;
            } else {
                // Edge margin is 20 percent of the range, at least 5: a range of 20 to 80 gives
                // 12, so only touches from 33 to 67 move the whole range.
                margin = (seekBar.endProgress - seekBar.startProgress) * 20 / 100;
                if (margin < 5) {
                    margin = 5;
                }

                if(progress > seekBar.startProgress + margin && progress <  seekBar.endProgress - margin ){
                    seekBar.draggingRange = true;
                    seekBar.rangeAnchor = progress;
                }

                if (!seekBar.draggingRange) {
                    // The nearer thumb is chosen; an equal distance picks the end thumb.
                    if (progress - seekBar.startProgress < seekBar.endProgress - progress) {
                        seekBar.draggingStart = true;
                    } else {
                        seekBar.draggingStart = false;
                    }
                }
            }

            // Skipped on the first event of a range drag, so that event only records the anchor.
            if (!seekBar.draggingRange) {
                if (seekBar.draggingStart) {
                    seekBar.startProgress = progress;
                } else {
                    seekBar.endProgress = progress;
                }
            }
        }

        // Pixel positions are rebuilt from progress after every change, using the same formula as
        // onDraw.
        seekBar.startX = (int)(((float)seekBar.trackWidth * ((float)seekBar.startProgress * 1f)) / 100f) + seekBar.offsetX;
        seekBar.endX = (int)(((float)seekBar.trackWidth * ((float)seekBar.endProgress * 1f)) / 100f) + seekBar.offsetX;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        seekBar.dragging = true;
        // Each touch starts in single-thumb mode; the first progress change decides whether it
        // becomes a range drag.
        seekBar.draggingRange = false;
        seekBar.offsetX = seekBar.getPaddingLeft();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        seekBar.dragging = false;
        seekBar.draggingRange = false;
        // Redraws once more so the time labels disappear when the drag ends.
        seekBar.invalidate();
    }

    final DoubleSeekBar2 seekBar;
}
