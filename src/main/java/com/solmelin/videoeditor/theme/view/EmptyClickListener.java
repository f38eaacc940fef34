/*
 * Click handler that does nothing, so the view it is attached to consumes taps.
 */
package com.solmelin.videoeditor.theme.view;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener{
	final VideoThemeView owner;
	EmptyClickListener(VideoThemeView owner){
		this.owner = owner;
	}
	@Override
	public final void onClick(View view) {
	}
}
