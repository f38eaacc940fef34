/*
 * Forwards a tapped row's position to the owning view's selectTheme, which uses it as an index
 * into the theme manager's list.
 */
package com.solmelin.videoeditor.theme.view;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final VideoThemeView owner;
	ItemClickListener(VideoThemeView owner){
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		owner.selectTheme(position);
	}
}
