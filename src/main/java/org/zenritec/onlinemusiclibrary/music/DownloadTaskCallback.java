/*
 * Relays the progress and completion events of one music download started by DownloadMusicService
 * as local broadcasts tagged with the list position. A progress value is broadcast only when it
 * differs from the last one sent. That last value is kept in a one-element array shared with the
 * caller. On completion the callback decrements the service's active download count and records
 * the outcome through the service's static helpers. On failure it deletes the partial file, and
 * once no download remains it stops the service.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.solmelin.lib.onlinestore.download.DownloadListener;

final class DownloadTaskCallback implements DownloadListener {
    final DownloadMusicService service;
    /**
     * One-element array holding the last broadcast progress; the creator passes the array, so it
     * and this callback read and write the same slot.
     */
    final int[] progressHolder;
    final int position;
    final String filePath;
    final int index;

    DownloadTaskCallback(DownloadMusicService service, int[] progressHolder, int position, String filePath, int index) {
        this.service = service;
        this.progressHolder = progressHolder;
        this.position = position;
        this.filePath = filePath;
        this.index = index;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        int progress = values[0].intValue();
        // Repeated values are skipped, so receivers get one broadcast per distinct value, e.g.
        // updates 5, 5, 6 send only 5 and 6.
        if (progress != this.progressHolder[0]) {
            Intent intent = new Intent("android.action.music.download_orange.progress");
            intent.putExtra("music_download_progress", values[0]);
            intent.putExtra("pos", this.position);
            LocalBroadcastManager.getInstance(this.service).sendBroadcast(intent);
            this.progressHolder[0] = progress;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Intent intent = new Intent("android.action.music.download_orange.result");
        intent.putExtra("pos", this.position);
        intent.putExtra("file_path", this.filePath);
        // The count drops before the outcome is handled, so the zero check below already counts
        // this download as finished.
        this.service.activeDownloads--;
        boolean success;
        // Any result other than Boolean true, including null or another type, takes the failure
        // path: state 1 is recorded and the partial file is deleted.
        if (result instanceof Boolean) {
            if (((Boolean) result).booleanValue()) {
                success = true;
                DownloadMusicService.updateMusicState(this.service, this.index, 0, this.filePath);
            } else {
                success = false;
                DownloadMusicService.updateMusicState(this.service, this.index, 1, this.filePath);
                DownloadMusicService.deleteUnfinishedFile(this.filePath);
            }
        } else {
            success = false;
            DownloadMusicService.updateMusicState(this.service, this.index, 1, this.filePath);
            DownloadMusicService.deleteUnfinishedFile(this.filePath);
        }

        int resultCode;
        if (success) {
            resultCode = 1;
        } else {
            resultCode = 0;
        }

        intent.putExtra("music_download_result", resultCode);
        LocalBroadcastManager.getInstance(this.service).sendBroadcast(intent);
        if (this.service.activeDownloads == 0) {
            this.service.stopSelf();
            Log.d("MusicSQLite", "stop service is called");
        }

    }

    @Override
    public final void onCancelled() {
    }
}
