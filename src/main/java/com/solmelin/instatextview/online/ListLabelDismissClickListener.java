/*
 * Closes the label list view: it hides the view, shows the surface view's stickers again, then
 * tells dismissListener if one is set.
 */
package com.solmelin.instatextview.online;

import android.view.View;

import java.util.HashMap;

final class ListLabelDismissClickListener implements View.OnClickListener {
	
    final LHH_OnlineListLabelView view;

	ListLabelDismissClickListener(LHH_OnlineListLabelView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		// Each step has its own try block, so a failure while hiding does not stop the stickers
		// from being shown or the listener from being called.
		try {
			view.setVisibility(View.INVISIBLE);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
				view.surfaceView.setStickersVisibility(View.VISIBLE);
		} catch (Exception e) {
			HashMap<String, String> map = new HashMap();
			map.put("showTextStickerSurfaceView", "showTextStickerSurfaceView");
		}
		
		if (view.dismissListener != null) {
			view.dismissListener.onDismiss();
		}
		
	}
	
}
