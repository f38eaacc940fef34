/*
 * Applies a duration chosen in the time editor to the list's selected clips, or to every clip when
 * selectAll is set, then clears the selection.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.util.Log;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.slideshow.edit.view.TimeChangeListener;

final class TimeEditSelectListener implements TimeChangeListener {

	final TimeEditToggleListener outer;

	TimeEditSelectListener(TimeEditToggleListener toggleListener) {
		this.outer = toggleListener;
	}

	@Override
	public final void onTimeChanged(boolean selectAll, float seconds) {
		if (outer.editView.callback != null) {
			if (outer.editView.imageListView != null) {
				List<InputRes> selectedList = outer.editView.imageListView.getSelectList();
				// selectAll replaces the selection even when that was null; a null list only logs
				// and an empty one only shows a toast, while e.g. two selected clips and 1.5 s go
				// together to applyTransDuration.
				if (selectAll) {
					selectedList = outer.editView.imageManager.getClips();
				}
				if(selectedList != null) {
					if(selectedList.size() != 0) {
						outer.editView.callback.applyTransDuration(selectedList, seconds);
						outer.editView.imageListView.clearSelection();
					} else {
						Toast.makeText(outer.editView.context, "Please select one !", Toast.LENGTH_SHORT).show();
					}
				} else {
					Log.e("SlideShow", "BaseEditView imgListView.getSelectList is null!!!");
				}
			}
		}
	}
}
