/*
 * Handles a tap in the filter strip: the tapped filter and the image list's current selection go
 * to onApplyFilter, or a toast appears when nothing is selected. The adapter highlights the tapped
 * position whenever filterSource is set.
 */
package com.solmelin.videoeditor.edit.view.filter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class ItemClickListener implements AdapterView.OnItemClickListener {
  final FilterPanel panel;

  ItemClickListener(FilterPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (panel.filterSource == null)
      return;

    // The position indexes filterSource directly, matching the adapter's array built from the same
    // list in the same order.
    FilterEffect filter = (FilterEffect) panel.filterSource.getResource(position);
    if (filter != null && panel.callback != null && panel.imageList != null) {
      List<InputRes> images = panel.imageList.getSelectList();
      if (images != null && images.size() > 0)
        panel.callback.onApplyFilter(images, filter);
      else {
        Toast.makeText(panel.context, "Please select the picture or video first!", Toast.LENGTH_SHORT).show();
      }
    }

    if (panel.adapter != null)
      panel.adapter.setSelectedPosition(position);
  }
}
