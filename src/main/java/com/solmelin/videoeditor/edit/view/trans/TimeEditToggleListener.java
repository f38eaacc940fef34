/*
 * Toggles the time editor panel: a click removes an existing panel, and otherwise refreshes
 * through the callback, builds a TimeEditView with select, click, touch and close listeners, and
 * adds it centered to the base trans view. Whether timeEditView is null is the open or closed
 * state, and removeTimeEdit and the close button also reset it.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.solmelin.lib.util.ScreenUtils;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.edit.view.TimeEditView;

final class TimeEditToggleListener implements View.OnClickListener {

	final TransEditView editView;

	TimeEditToggleListener(TransEditView editView) {
		this.editView = editView;
	}

	@Override
	public final void onClick(
		final View v) {
		if (editView.timeEditView != null) {
			editView.removeTimeEdit();
		} else {
			editView.removeTimeEdit();
			if (editView.callback != null) {
				editView.callback.onRefresh();
			}

			if (editView.timeEditView == null) {
				editView.timeEditView = new TimeEditView(editView.context);
				editView.timeEditView.setListener(new TimeEditSelectListener(TimeEditToggleListener.this));
				editView.timeEditView.setOnClickListener(new TimeEditClickListener(TimeEditToggleListener.this));
				editView.timeEditView.setOnTouchListener(new TimeEditTouchListener(TimeEditToggleListener.this));
				View close = editView.timeEditView.findViewById(R.id.close_btn);
				if (close != null) {
					close.setOnClickListener(new TimeEditCloseListener(TimeEditToggleListener.this));
				}
			}
			// A fresh panel has no params, so MATCH_PARENT by WRAP_CONTENT is made; the width
			// becomes 90% of the screen width, e.g. 972 px on a 1080 px screen.
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) editView.timeEditView.getLayoutParams();
			if (lp == null) {
				lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			}
			lp.gravity = Gravity.CENTER;
			lp.width = (int) ((1.0f * ScreenUtils.getScreenWidth(editView.context)) * 0.9f);
			// Adds the panel only when it is not already a child of that frame.
			if (((FrameLayout) editView.findViewById(R.id.base_trans_view)).indexOfChild(editView.timeEditView) < 0) {
				((FrameLayout) editView.findViewById(R.id.base_trans_view)).addView(editView.timeEditView, lp);
			}
		}
	}

}
