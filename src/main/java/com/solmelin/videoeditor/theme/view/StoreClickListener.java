/*
 * Relays a store tap to the owner's onStoreOpen callback and skips it while no callback has been
 * set.
 */
package com.solmelin.videoeditor.theme.view;

import android.view.View;

final class StoreClickListener implements View.OnClickListener{
	final VideoThemeView owner;
	StoreClickListener(VideoThemeView owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onStoreOpen();
		}
	}
}
