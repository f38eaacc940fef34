/*
 * Forwards a tap on a font item to the provider's listener, using the item at the index stored in
 * the view's tag. Any failure, such as a missing tag, is only printed.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class FontItemHolderClickListener implements View.OnClickListener {
	
    final FontItemProvider holder;

	FontItemHolderClickListener(FontItemProvider holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		try {
			int position = (Integer) v.getTag();
			holder.listener.onFontSelected(holder.items.getItem(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
