/*
 * Shows the stickers of all categories in one flat grid, draws each cell by its download state and
 * gives each cell a GifItemClickListener. It owns a DownloadReceiver, which it registers with
 * LocalBroadcastManager while attached to a RecyclerView. Each holder is added as an observer only
 * while its view is attached, so broadcasts reach only visible cells. The currentItem,
 * currentView, lastBroadcast and listener fields are shared state: the click listener sets the
 * current item, and the holders read and update these fields when a broadcast arrives.
 */
package com.solmelin.slideshow.gif.picker;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.slideshow.gif.view.MaterialItemImageView;
import com.solmelin.slideshow.sticker.StickerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class GifGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


	private final DownloadReceiver receiver;
	private List<StickerInfo> items;
	int itemSize = 0;
	Context context;
	GifPickerCallback listener;


	public GifGridAdapter(Context context) {
		this.context = context;
		receiver = new DownloadReceiver(this);

		if (items == null) {
			items = new ArrayList<StickerInfo>();
		}
		// Side of a square cell in pixels: a 1080 px wide screen gives (int)(1080 / 4.5) = 240, so
		// four cells fit a row with space left over.
		itemSize =(int)( ScreenUtils.getScreenWidth(context) / 4.5f);
	}

	/**
	 * Concatenates the stickers of every category in list order. Only ArrayList payloads
	 * contribute, and anything else is skipped.
	 */
	public final void setCategories(List<GifCategory> categories) {
		items.clear();
		if (categories.size() > 0) {
			for (int i = 0; i < categories.size(); i++) {
				Object datas = categories.get(i).getData();
				if (datas instanceof ArrayList<?>) {
					// Raw cast: the elements are treated as StickerInfo and are only checked when
					// onBindViewHolder reads them.
					items.addAll((List) datas);
				}
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_gif_pager_grid_item, null);
		return new GifGridViewHolder(this, view);
	}


	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof GifGridViewHolder) {
			GifGridViewHolder holder = (GifGridViewHolder) viewHolder;
			StickerInfo sticker = items.get(position);
			// state 2: not downloaded, 0: downloaded
			if (sticker.getDownloadState() == 2) {
				holder.downloadIcon.setVisibility(View.VISIBLE);
				// Not-yet-downloaded stickers show the download icon over an image loaded from the
				// display path.
				holder.gifImage.loadImage(sticker.getDisplayPath(), -1);
			} else if (sticker.getDownloadState() == 0) {
				holder.downloadIcon.setVisibility(View.GONE);
				MaterialItemImageView imageView = holder.gifImage;
				String path = sticker.getDisplayPath();
				if (!TextUtils.isEmpty(path)) {
					// Clears the recycled cell's old drawable first, so an empty path is skipped
					// and an OutOfMemoryError while decoding leaves the cell blank instead of
					// showing another sticker.
					imageView.setImageDrawable(null);
					try {
						imageView.setImageBitmap(BitmapLoader.loadBitmap(path));
					} catch (OutOfMemoryError e) {
					}
				}
			} else {
				// Any other state, such as 1 set when a download starts, hides the icon and leaves
				// the current image as it is.
				holder.downloadIcon.setVisibility(View.GONE);
			}
			// A fresh listener on every bind, so a tap refers to the sticker now at this position,
			// not one the recycled holder showed before.
			holder.itemContainer.setOnClickListener(new GifItemClickListener(holder, sticker));
		}
	}


	@Override
	public final int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
		new StringBuilder("register: ").append(viewHolder.getAdapterPosition());
		super.onViewAttachedToWindow(viewHolder);
		// Only holders implementing Observer are registered; GifGridViewHolder does.
		if (Observer.class.isAssignableFrom(viewHolder.getClass()))
			receiver.addObserver((Observer) viewHolder);
	}

	@Override
	public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
		new StringBuilder("unRegister: ").append(viewHolder.getAdapterPosition());
		super.onViewDetachedFromWindow(viewHolder);
		// Detached holders stop observing, so off-screen recycled cells do not handle broadcasts.
		if (Observer.class.isAssignableFrom(viewHolder.getClass()))
			receiver.removeObserver((Observer) viewHolder);
	}

	@Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// The receiver is registered with the application's local broadcast manager for the
		// progress action on attach, and it is unregistered on detach. If context is null, neither
		// step happens.
		IntentFilter filter = new IntentFilter("picsjoin.intent.action.UPDATE_PROGRESS");
		if (context != null) {
			LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(receiver, filter);
		}

	}

	@Override
	public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		if (context != null) {
			LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(receiver);
		}
	}

	/**
	 * Set by GifItemClickListener on each tap. The holders apply matching broadcasts to this
	 * sticker, and currentView is the tapped cell whose download icon is hidden on success.
	 */
	StickerInfo currentItem;
	View currentView;
	// Last broadcast handled, so one broadcast is applied once, not once per attached holder.
	Object lastBroadcast;

	/**
	 * Receives the start, progress, stop, highlight and pick events raised by the click listener
	 * and the holders. It may be null, and every caller checks for that.
	 */
	public final void setListener(GifPickerCallback listener){
		this.listener = listener;
	}

}
