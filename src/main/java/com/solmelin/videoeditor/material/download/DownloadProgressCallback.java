package com.solmelin.videoeditor.material.download;

import android.app.Activity;
import android.app.ProgressDialog;

import com.solmelin.videoeditor.material.cache.theme.ThemeDownloadCallback;

/**
 * Passes a theme download's progress, end and failure to the helper's dialog. The downloader
 * reports from its worker threads, so each report is posted to the main thread.
 */
final class DownloadProgressCallback
  implements ThemeDownloadCallback
{
  final Activity activity;
  final ProgressDialog dialog;
  final DownloadListener done;

  DownloadProgressCallback(Activity screen, ProgressDialog progressDialog, DownloadListener doneListener)
  {
    this.activity = screen;
    this.dialog = progressDialog;
    this.done = doneListener;
  }

  @Override
  public final void onComplete()
  {
    MainExecutor.getInstance().execute(new DownloadDoneRunnable(this));
  }

  @Override
  public final void onProgress(int received, int total)
  {
    // A server that sends no length gives a total of -1: the bar then stays where it is.
    if (total > 0)
      MainExecutor.getInstance().execute(new ProgressRunnable(this, (int)(100L * received / total)));
  }

  @Override
  public final void onError()
  {
    MainExecutor.getInstance().execute(new DownloadFailedRunnable(this));
  }

  final void dismiss()
  {
    if ((this.dialog.isShowing()) && (!this.activity.isFinishing()))
      this.dialog.dismiss();
  }
}
