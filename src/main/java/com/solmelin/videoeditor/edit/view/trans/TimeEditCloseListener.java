package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;
import android.widget.FrameLayout;

import org.cynefen.musicvideo.slideshowtemp.R;

final class TimeEditCloseListener implements View.OnClickListener {

	final TimeEditToggleListener outer;

	TimeEditCloseListener(TimeEditToggleListener toggleListener) {
		this.outer = toggleListener;
	}

	@Override
	public final void onClick(View view) {
		// This detaches the editor and clears the reference, so the toggle's next click opens it
		// again.
		if (outer.editView.timeEditView != null
				&& ((FrameLayout) outer.editView.findViewById(R.id.base_trans_view))
						.indexOfChild(outer.editView.timeEditView) >= 0) {
			((FrameLayout) outer.editView.findViewById(R.id.base_trans_view))
					.removeView(outer.editView.timeEditView);
			outer.editView.timeEditView = null;
		}
	}

}
