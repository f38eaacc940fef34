/*
 * Handles range changes from the trim bar. minVal and maxVal are treated as fractions of
 * totalLength. They become cutStart and cutEnd, fill the three time labels and are reported
 * through cutListener.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.zenritec.onlinemusiclibrary.music.OnRangeChangedListener;

/**
 * 滑动条变化监听
 * */
final class SeekBarChangeListener implements OnRangeChangedListener {
  final CutView cutView;

  public SeekBarChangeListener(CutView cutView) {
    this.cutView = cutView;
  }

  @Override
  public void onRangeChanged(DoubleSeekBar2 r_seekbar, float minVal, float maxVal, boolean isFromUser) {
      // Keeps the previous cut values for the change test below.
      int rangeStart = this.cutView.cutStart;
      int rangeEnd = this.cutView.cutEnd;

      // 计算左右时间
      this.cutView.cutStart = (int) (this.cutView.totalLength * minVal);
      this.cutView.leftTimer.setVisibility(View.VISIBLE);
      this.cutView.leftTimer.setText(this.cutView.formatTime((int) (this.cutView.totalLength * minVal), false));

      // For example, totalLength 9000 and maxVal 0.75 give cutEnd 6750, shown as 00:06.7.
      this.cutView.cutEnd = (int) (this.cutView.totalLength * maxVal);
      this.cutView.rightTimer.setVisibility(View.VISIBLE);
      this.cutView.rightTimer.setText(this.cutView.formatTime((int) (this.cutView.totalLength * maxVal), false));

      // 计算中间时间
      this.cutView.centerTimer.setText(this.cutView.formatTime((int) ((maxVal - minVal) * this.cutView.totalLength), true));

      if (this.cutView.cutListener != null) {
          // On a user drag, a moved start, or an unchanged end while a change is pending, it sets
          // the pending flag and reports the start time as current. Otherwise it clears the flag
          // and reports the end time with the new range.
          if (isFromUser || rangeStart != this.cutView.cutStart || (rangeEnd == this.cutView.cutEnd && this.cutView.cutChanged)) {
              this.cutView.cutChanged = true;
              this.cutView.cutListener.onCutChanged(this.cutView.inputRes,
                      (int) (minVal * this.cutView.totalLength),
                      (int) (minVal * this.cutView.totalLength),
                      (int) (maxVal * this.cutView.totalLength));
          } else {
              this.cutView.cutChanged = false;
              this.cutView.cutListener.onCutChanged(this.cutView.inputRes,
                      (int) (maxVal * this.cutView.totalLength),
                      this.cutView.cutStart,
                      this.cutView.cutEnd);

          }
      }

      // During a user drag the side labels are hidden right after being filled, leaving only the
      // center total visible.
      if (isFromUser) {
          this.cutView.leftTimer.setVisibility(View.INVISIBLE);
          this.cutView.rightTimer.setVisibility(View.INVISIBLE);
      }

  }
}
