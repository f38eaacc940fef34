/*
 * Holds one list row's view and current position. It starts a download service when the row's
 * download control is clicked, and as an Observer it applies progress Intents to the row. Both
 * paths re-read the MusicInfo through the adapter's cache, so the status and path changes made
 * here persist when the row is rebound. As the code sets them, status 1 means downloadable, 2
 * means downloading and 0 means stored locally.
 */
package com.solmelin.libmusic.resource;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solmelin.libmusic.R;
import com.solmelin.libmusic.ui.MusicExpandableItem;
import com.solmelin.libmusic.utils.FileNameUtils;

import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

final class RowViewHolder implements DownloadClickListener, Observer {
    final MusicListAdapter owner;
    MusicExpandableItem row;
    int position;

    RowViewHolder(MusicListAdapter owner, View convertView) {
        this.owner = owner;
        this.row = (MusicExpandableItem) convertView.findViewById(R.id.row);
        // The binder is read once here, so setting a different binder later does not affect rows
        // already inflated.
        this.row.bindView(owner.rowBinder);
        this.row.setDownloadClickListener(this);
    }

    @Override
    public final void onDownloadClick() {
        MusicInfo music = (MusicInfo) owner.getItem(position);
        // Only status 1 starts a download, so further clicks while the status is 2 are ignored.
        if (music != null && music.getStatus() == 1) {
            music.setStatus(2);
            row.setProgress(0);
            Intent intent = new Intent("picsjoin.intent.action.DOWNLOAD");
            // Setting the package keeps the service intent inside this app.
            intent.setPackage(owner.getContext().getPackageName());
            intent.putExtra("url", music.getUrl());
            File downloadDir = owner.getContext().getExternalFilesDir(null); // SD卡缓存路径
            if (downloadDir != null && downloadDir.exists()) {
                intent.putExtra("fileDir", downloadDir.getAbsolutePath());
            }
            // If a file with the URL's name already exists, its length is sent as a long "offset".
            // For example, 40000 bytes on disk gives offset 40000.
            File file = new File(owner.getContext().getExternalFilesDir(null), FileNameUtils.getFileNameFromUrl(music.getUrl()));
            if (file.exists()) {
                intent.putExtra("offset", file.length());
            }
            owner.getContext().startService(intent);
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        MusicInfo music = (MusicInfo) owner.getItem(position);
        if (null != music) {
            Intent intent = (Intent) data;
            String downloadingUrl = intent.getStringExtra("url");
            // Every registered holder receives each broadcast, and only the one whose URL matches
            // acts on it.
            if (TextUtils.equals(music.getUrl(), downloadingUrl)) {
                int progress = intent.getIntExtra("progress", 0);
                // Progress defaults to 0 when absent, and -1 returns the track to the downloadable
                // state.
                if (progress == -1) {
                    music.setStatus(1);
                    row.setDownloadState(1);
                } else {
                    row.setProgress(progress);
                    boolean state = intent.getBooleanExtra("state", false);
                    if (!state) {
                        // 正在下载缓存
                        music.setStatus(2);
                    } else {
                        // 下载完成, 标记下载状态
                        String fileDir = intent.getStringExtra("fileDir");
                        // A completion broadcast without fileDir changes only the progress shown.
                        if (!TextUtils.isEmpty(fileDir)) {
                            String fileName = intent.getStringExtra("fileName");
                            if (TextUtils.isEmpty(fileName)) {
                                // The fallback name comes from the URL, the same way
                                // onDownloadClick finds the file for its offset.
                                fileName = FileNameUtils.getFileNameFromUrl(downloadingUrl);
                            }
                            String filePath = new File(fileDir, fileName).getAbsolutePath();
                            // Only the path switches to the local file, and the URL stays set, so
                            // later broadcasts still match this row.
                            music.setPath(filePath);
                            music.setStatus(0);
                            row.setDownloadState(0);
                        }
                    }
                }
            }
        }
    }

}
