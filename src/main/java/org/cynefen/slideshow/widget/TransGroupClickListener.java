/*
 * When the owning toolbar has a select listener, a tap on an item inside an expanded transition
 * group marks that position as selected in the group adapter and reports the group's resource at
 * that position.
 */
package org.cynefen.slideshow.widget;

import android.view.View;
import android.widget.AdapterView;

import org.cynefen.slideshow.trans.TransGroup;
import org.cynefen.slideshow.trans.TransGroupAdapter;

final class TransGroupClickListener implements AdapterView.OnItemClickListener {
  final TransToolBar toolBar;
  final TransGroupAdapter groupAdapter;
  final TransGroup group;

  TransGroupClickListener(TransToolBar toolBar, TransGroupAdapter groupAdapter, TransGroup group) {
    this.toolBar = toolBar;
    this.groupAdapter = groupAdapter;
    this.group = group;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // With no listener set, the tap changes neither the highlight nor anything else.
    if (toolBar.selectListener != null) {
      groupAdapter.setSelectedPosition(position);
      toolBar.selectListener.onTransSelected(group.getRes(position));
    }
  }
}
