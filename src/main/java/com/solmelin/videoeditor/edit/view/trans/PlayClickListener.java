/*
 * Play button handler: hides the zoom preview, then reconciles the callback's current clip with
 * the list's last selected item and hands the result back to the callback.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class PlayClickListener implements View.OnClickListener {

	final TransEditView editView;

	PlayClickListener(TransEditView editView) {
		this.editView = editView;
	}

	@Override
	public final void onClick(View v) {
		if (editView.imageTouchView != null) {
			editView.imageTouchView.setVisibility(View.INVISIBLE);
			editView.imageTouchView.requestLayout();
		}
		if (editView.callback != null) {
			InputRes lastInputRes = null;
			editView.selectedRes = editView.callback.getCurrentRes();
			if (editView.imageListView != null) {
				List<InputRes> selectedList = editView.imageListView.getSelectList();
				if(selectedList != null && selectedList.size() > 0) {
					lastInputRes = selectedList.get(selectedList.size() - 1);
				}
			}

			// The current clip wins, and when it differs from the list's last pick the list moves
			// to its index, which needs imageManager set; with no current clip the last pick is
			// used, possibly null.
			if (editView.selectedRes != null) {
				if(lastInputRes != null
						&& editView.selectedRes != lastInputRes) {
					int index = editView.imageManager.indexOfClip(editView.selectedRes);
					editView.imageListView.setSelection(index);
				}
			} else {
				editView.selectedRes = lastInputRes;
			}
			editView.callback.setSelectedRes(editView.selectedRes);
		}
	}
}
