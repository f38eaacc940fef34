/*
 * Holds one grid cell's container, image and download icon. As an Observer of the
 * DownloadReceiver, it turns relayed broadcasts into download-state changes on the adapter's
 * current item and into GifPickerCallback events.
 */
package com.solmelin.slideshow.gif.picker;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelin.libmusic.utils.FileNameUtils;
import com.solmelin.slideshow.gif.view.MaterialItemImageView;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * Every attached holder gets every broadcast. A broadcast for the adapter's currentItem (the same
 * url) is applied to it, not to this holder's own sticker; broadcasts of other downloads are ignored.
 */
final class GifGridViewHolder extends RecyclerView.ViewHolder implements Observer {

	final GifGridAdapter adapter;

	MaterialItemImageView gifImage;
	ImageView downloadIcon;
	View itemContainer;

	public GifGridViewHolder(GifGridAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		itemContainer = view.findViewById(R.id.item_gif);
		ViewGroup.LayoutParams layoutParams = itemContainer.getLayoutParams();
		// The cell is square, with each side equal to the adapter's itemSize.
		layoutParams.width = adapter.itemSize;
		layoutParams.height = adapter.itemSize;
		itemContainer.setLayoutParams(layoutParams);
		gifImage = (MaterialItemImageView) view.findViewById(R.id.gif_grid_image);
		downloadIcon = (ImageView) view.findViewById(R.id.gif_download_icon);
	}

	@Override
	public final void update(Observable o, Object data) {
		// All attached holders are notified with the same Intent object, so only the first holder
		// to see it gets past this identity check.
		if (adapter.lastBroadcast == data) return;
		adapter.lastBroadcast = data;
		final Intent intent = (Intent) data;
		final String url =  intent.getStringExtra("url");
		// Broadcasts are dropped when nothing has been tapped yet or when their url differs from
		// the tapped sticker's url.
		if (adapter.currentItem == null || !TextUtils.equals(url, adapter.currentItem.getUrl())) return;
		int progress = intent.getIntExtra("progress", 0);
		final String fileName;
		// -1 signals a failed download
		if (progress == -1) {
			if (adapter.listener != null)
				adapter.listener.onDownloadStop();
			// Returns the item to state 2 so the next tap starts the download again.
			adapter.currentItem.setDownloadState(2);
		} else {
			if (adapter.listener != null)
				adapter.listener.onDownloadProgress(progress);
			final boolean success = intent.getBooleanExtra("state", false);
			if (adapter.currentItem == null) return;
			if(!success) {
				// A missing or false state extra means the download is still running. The item
				// stays in state 1, and the icon and highlight steps below wait for success.
				adapter.currentItem.setDownloadState(1);
				return;
			} else {
				final String fileDir = intent.getStringExtra("fileDir");
				if(TextUtils.isEmpty(fileDir))
					return;
				String fn = intent.getStringExtra("fileName");
				// Same naming rule as DownloadReceiver, so the local path matches the database
				// row.
				fileName = TextUtils.isEmpty(fn)?FileNameUtils.getFileNameFromUrl(url) : fn;

				File file  = new File(fileDir, fileName);
				adapter.currentItem.setLocalPath(file.getAbsolutePath());
				// With the local path set and state 0, the next bind decodes the file and the next
				// tap reports the sticker as picked.
				adapter.currentItem.setDownloadState(0);
			}

			// The icon is hidden on the tapped view directly rather than by rebinding the cell.
			if (adapter.currentView != null) {
				View downloadIcon = adapter.currentView.findViewById(R.id.gif_download_icon);
				if (downloadIcon != null)
					downloadIcon.setVisibility(View.GONE);
			}
			if (adapter.listener != null)
				adapter.listener.onItemHighlighted(adapter.currentItem);
		}
	}
}
