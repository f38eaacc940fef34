/*
 * Keeps a title row's text view together with its GifTitleAdapter, which binding and the click
 * listener reach through the holder.
 */
package com.solmelin.slideshow.gif.picker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.cynefen.musicvideo.slideshowtemp.R;

final class TitleViewHolder extends RecyclerView.ViewHolder {
	TextView titleView;
	final GifTitleAdapter adapter;

	public TitleViewHolder(GifTitleAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		titleView = (TextView) view.findViewById(R.id.text);
	}
}
