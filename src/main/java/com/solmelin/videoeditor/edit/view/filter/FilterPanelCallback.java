/*
 * Events the filter panel reports: apply a chosen filter to the selected inputs, cancel, or
 * confirm.
 */
package com.solmelin.videoeditor.edit.view.filter;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

public interface FilterPanelCallback {
  void onApplyFilter(List<InputRes> input, FilterEffect filter);

  void onCancel();

  void onConfirm();
}
