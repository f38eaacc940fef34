/*
 * Runs on the main thread when a theme download fails: it closes the progress dialog and shows a
 * short theme_download_failed toast; the done listener is not told.
 */
package com.solmelin.videoeditor.material.download;

import android.widget.Toast;

import org.cynefen.musicvideo.slideshowtemp.R;

final class DownloadFailedRunnable
  implements Runnable
{
  final DownloadProgressCallback owner;

  DownloadFailedRunnable(DownloadProgressCallback progressCallback)
  {
    this.owner = progressCallback;
  }

  public final void run()
  {
    this.owner.dismiss();
    Toast.makeText(this.owner.activity, R.string.theme_download_failed, Toast.LENGTH_SHORT).show();
  }
}
