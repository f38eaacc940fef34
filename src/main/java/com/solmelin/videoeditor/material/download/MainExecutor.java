/*
 * A lazily created singleton Executor that posts each Runnable to the main looper's queue, so
 * execute returns at once and the work runs later, in the order it was posted.
 */
package com.solmelin.videoeditor.material.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Posts work to the main thread, where views may be touched.
 */
public final class MainExecutor
  implements Executor
{
  private static MainExecutor instance;
  /**
   * Bound to the main looper rather than the caller's, so execute can be called from any thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  private MainExecutor()
  {
  }

  public static MainExecutor getInstance()
  {
    if (instance == null)
    {
      synchronized (MainExecutor.class)
      {
        if (instance == null)
          instance = new MainExecutor();
      }
    }
    return instance;
  }

  @Override
  public final void execute(Runnable command)
  {
    this.handler.post(command);
  }
}
