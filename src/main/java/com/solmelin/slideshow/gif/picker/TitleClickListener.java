/*
 * Click handler for one title row: it moves the highlight to its position first, then notifies the
 * adapter's listener when one is set.
 */
package com.solmelin.slideshow.gif.picker;

import android.view.View;

final class TitleClickListener implements View.OnClickListener {
	final TitleViewHolder holder;
	final int position;

	TitleClickListener(TitleViewHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		holder.adapter.selectTitle(position);
		if (holder.adapter.listener != null)
			holder.adapter.listener.onTitleSelected(position);
	}
}
