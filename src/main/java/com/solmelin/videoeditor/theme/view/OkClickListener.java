/*
 * Relays a confirm tap to the owner's callback, which is read at click time, and does nothing
 * while no callback is set.
 */
package com.solmelin.videoeditor.theme.view;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
	final VideoThemeView owner;
	OkClickListener(VideoThemeView owner){
		this.owner = owner;
	}
	@Override
	public final void onClick(View view) {
		if(owner.listener != null){
			owner.listener.onConfirm();
		}
	}
}
