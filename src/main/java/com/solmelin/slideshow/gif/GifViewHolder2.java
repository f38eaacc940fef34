/*
 * View holder for a GIF grid item that can download its sticker. A click on the download button
 * registers the holder with the adapter's DownloadReceiver and starts the download service with
 * the item's url, target directory and file name. The receiver then forwards each broadcast to
 * update(), which shows progress, restores the button on error, or stores the local path and
 * unregisters once the file is done. The item's download state is 1 while downloading and 0 when
 * finished.
 */
package com.solmelin.slideshow.gif;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.solmelin.libmusic.utils.FileNameUtils;
import com.solmelin.slideshow.sticker.StickerInfo;
import com.solmelin.slideshow.storage.StoragePaths;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import org.zenritec.onlinemusiclibrary.music.RoundProgressBar;
import org.cynefen.musicvideo.slideshowtemp.R;

final class GifViewHolder2 extends GifViewHolder implements View.OnClickListener, Observer {
  final GiphyAdapter adapter;
  RoundProgressBar progressBar;
  View downloadView;
  ImageView iconView2;

  GifViewHolder2(GiphyAdapter adapter, View convertView, boolean hasDownload) {
    super(adapter, convertView, hasDownload);
    this.adapter = adapter;
    // Without download support the download views are never bound and stay null, which update()
    // allows for through its progressBar check.
    if (hasDownload) {
      iconView2 = (ImageView) convertView.findViewById(R.id.item_icon);
      downloadView = convertView.findViewById(R.id.item_download);
      progressBar = (RoundProgressBar) convertView.findViewById(R.id.rpb_item_download);
      downloadView.setOnClickListener(this);
      Resources resources = convertView.getResources();
      DisplayMetrics displayMetrics = resources.getDisplayMetrics();
      // This is the width left for three columns after subtracting twice the item padding four
      // times. For example, 1080 pixels with 12-pixel padding gives 1080 - 96 = 984, so each
      // square card is 328 pixels.
      float itemWidth =
          ((float) displayMetrics.widthPixels - (float) 2
              * resources.getDimension(R.dimen.adapter_gif_item_padding) * (float) 4);
      int width = (int) (itemWidth / (float) 3);
      View cardView = convertView.findViewById(R.id.card);
      ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
      layoutParams.height = width;
      layoutParams.width = width;
    }
  }

  @Override
  public final void onClick(View v) {
    int pos = getPosition();
    if (pos != RecyclerView.NO_POSITION) {
      // Registers before the service is started, so the holder is already listening when the first
      // broadcast arrives.
      adapter.receiver.addObserver(this);
      v.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
      StickerInfo item = (StickerInfo) adapter.getItem(pos);
      if (pos < adapter.getItemCount() && item != null) {
        Intent intent = new Intent("picsjoin.intent.action.DOWNLOAD");
        // Restricts the intent to this app's own package.
        intent.setPackage(v.getContext().getPackageName());
        intent.putExtra("url", item.getUrl());
        // save directory
        String dir = StoragePaths.getStorageDir(v.getContext(), "GIPHY");
        // Without a storage directory the download cannot start, so the observer registration and
        // the button/progress swap are undone.
        if (dir == null) {
          Toast.makeText(v.getContext(), "SDCard is unavailable", Toast.LENGTH_SHORT).show();
          adapter.receiver.removeObserver(this);
          progressBar.setVisibility(View.GONE);
          v.setVisibility(View.VISIBLE);
          return;
        }
        item.setDownloadState(1);
        intent.putExtra("fileDir", dir);
        intent.putExtra("fileName", item.getFileName());
        // if file exists
        File file = new File(dir, item.getFileName());
        if (file.exists()) {
          // Passes the size of an existing file with the same name as "offset".
          intent.putExtra("offset", file.length());
        }
        v.getContext().startService(intent);
      }
    }
  }

  @Override
  public final void update(Observable o, Object arg) {
    new StringBuilder().append(getPosition()).append(" update");
    Intent intent = (Intent) arg;
    String url = intent.getStringExtra("url");
    int progress = intent.getIntExtra("progress", 0);
    boolean state = intent.getBooleanExtra("state", false);
    if (progressBar != null) {
      // A negative progress value signals failure; the button comes back so the download can be
      // started again.
      if (progress < 0) {
        // handle error
        progressBar.setVisibility(View.GONE);
        if (downloadView != null) {
          downloadView.setVisibility(View.VISIBLE);
        }
      } else if (adapter.pathToPosition.containsKey(url) &&
          adapter.pathToPosition.get(url) == getPosition()) {
        StickerInfo item = (StickerInfo) adapter.getItem(getPosition());
        if (item != null) {
          if (!state) {
            item.setDownloadState(1);
            downloadView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
          } else {
            // java.util.Observable notifies from a snapshot of its observer list, so unregistering
            // during this callback is allowed.
            adapter.receiver.removeObserver(this);
            String dir = intent.getStringExtra("fileDir");
            if (!TextUtils.isEmpty(dir)) {
              String fileName = intent.getStringExtra("fileName");
              if (TextUtils.isEmpty(fileName)) {
                fileName = FileNameUtils.getFileNameFromUrl(url);
              }
              String filePath = new File(dir, fileName).getAbsolutePath();
              item.setLocalPath(filePath);
              item.setDownloadState(0);
              progressBar.setVisibility(View.GONE);
            }
          }
        }
      }
    }
  }
}
