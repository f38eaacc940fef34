/*
 * Posted to the main executor when starting the zip download fails; it calls onError if a callback
 * was given.
 */
package com.solmelin.videoeditor.material.cache.theme;

final class NotifyFailedTask
  implements Runnable
{
  final ThemeFetchTask owner;

  NotifyFailedTask(ThemeFetchTask task)
  {
    this.owner = task;
  }

  public final void run()
  {
    if (this.owner.callback != null)
      this.owner.callback.onError();
  }
}
