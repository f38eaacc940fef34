/*
 * Handles a tap on a grid cell: it makes the cell's sticker the adapter's current item, then
 * either starts its download through a service or reports it as picked. Stickers in any other
 * state, such as 1 while downloading, only become current.
 */
package com.solmelin.slideshow.gif.picker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solmelin.slideshow.sticker.StickerInfo;
import com.solmelin.slideshow.storage.StoragePaths;

import java.io.File;

final class GifItemClickListener implements View.OnClickListener {
	final GifGridViewHolder holder;
	final StickerInfo sticker;

	GifItemClickListener(GifGridViewHolder holder, StickerInfo sticker) {
		this.holder = holder;
		this.sticker = sticker;
	}

	@Override
	public final void onClick(View view) {

		if(sticker == null)
			return;
		// Set before the state checks, so broadcast matching in GifGridViewHolder.update always
		// follows the last tapped sticker.
		holder.adapter.currentItem = sticker;
		holder.adapter.currentView = view;
		if (holder.adapter.currentItem.getDownloadState() == 2) {
			if (holder.adapter.currentItem != null) {
				// Moving to state 1 at once makes a second tap during the download fall through
				// both branches.
				holder.adapter.currentItem.setDownloadState(1);
				Intent intent = new Intent("picsjoin.intent.action.DOWNLOAD");
				// The explicit package limits the intent to services of this application.
				intent.setPackage(holder.adapter.context.getPackageName());
				intent.putExtra("url", holder.adapter.currentItem.getUrl());
				String fileDir = StoragePaths.getStorageDir(holder.adapter.context, "GIPHY");
				if (fileDir != null) {
					intent.putExtra("fileDir", fileDir);
					intent.putExtra("fileName", holder.adapter.currentItem.getFileName());
					File localFile = new File(fileDir, holder.adapter.currentItem.getFileName());
					if (localFile.exists()) {
						// The length of a file already on disk is sent as offset; for example, a
						// 40000-byte file sends 40000.
						intent.putExtra("offset", localFile.length());
					}
					holder.adapter.context.getApplicationContext().startService(intent);
				} else {
					Toast.makeText(holder.adapter.context, "SDCard is unavailable", Toast.LENGTH_SHORT).show();
					if(holder.adapter.listener != null) holder.adapter.listener.onDownloadStop();
					// Without a storage directory the sticker returns to state 2 so it can be
					// tapped again, and the early return skips onDownloadStart.
					holder.adapter.currentItem.setDownloadState(2);
					return;
				}
			}
			if (holder.adapter.listener != null)
				holder.adapter.listener.onDownloadStart();
		}else if(holder.adapter.currentItem.getDownloadState() == 0) {
			if(holder.adapter.listener != null) {
				holder.adapter.listener.onItemPicked(holder.adapter.currentItem);
			}
		}
	}
}
