/*
 * Lists category titles and highlights the selected one: the row at selectedIndex is drawn white,
 * the others grey. A tap goes through TitleClickListener, which moves the highlight with
 * selectTitle and then tells the OnTitleSelectedListener.
 */
package com.solmelin.slideshow.gif.picker;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class GifTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<GifCategory> titles;
	/**
	 * Starts at 0, so the first title is highlighted before any tap.
	 */
	private int selectedIndex = 0;
	private Context context;
	OnTitleSelectedListener listener;

	public GifTitleAdapter(Context context){
		this.context = context;
	}

	public final void setTitles(List<GifCategory> titles){
		// An empty list is ignored and the previous titles stay shown.
		if(titles.size() > 0){
			this.titles = titles;
			notifyDataSetChanged();
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.item_gif_title, null);
		return new TitleViewHolder(this, view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof TitleViewHolder) {
			TitleViewHolder holder = (TitleViewHolder)viewHolder;
			holder.titleView.setText(holder.adapter.titles.get(position).getTitle());
			// The position is fixed at bind time and is the index the click listener reports.
			holder.titleView.setOnClickListener(new TitleClickListener(holder, position));
			if(position == holder.adapter.selectedIndex) {
				holder.titleView.setTextColor(Color.parseColor("#ffffff"));
			}else {
				holder.titleView.setTextColor(Color.parseColor("#a0a0a0"));
			}
		}
	}


	@Override
	public final int getItemCount() {
		return titles != null ? titles.size() : 0;
	}

	public final void setOnTitleSelectedListener(OnTitleSelectedListener listener) {
		this.listener = listener;
	}

	public final void selectTitle(int index) {
		this.selectedIndex = index;
		// Full refresh so both the old and the new selected rows repaint their colours.
		notifyDataSetChanged();
	}

}
