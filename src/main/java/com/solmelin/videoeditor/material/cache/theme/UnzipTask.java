/*
 * Worker-pool job that unpacks the downloaded zip into the theme's title folder, then posts
 * ThemeReadyTask to the main executor to check whether the icon is also done.
 */
package com.solmelin.videoeditor.material.cache.theme;

import com.solmelin.lib.zip.ZipUtil;
import com.solmelin.videoeditor.material.download.MainExecutor;

final class UnzipTask
  implements Runnable
{
  final ZipDownloadListener owner;

  UnzipTask(ZipDownloadListener zipListener)
  {
    this.owner = zipListener;
  }

  public final void run()
  {
    ZipUtil.unzip(this.owner.zipPath, this.owner.extractDir);
    MainExecutor.getInstance().execute(new ThemeReadyTask(this));
  }
}
