/*
 * A lazily created singleton that runs each Runnable on a cached thread pool. Idle threads are
 * reused and new ones are started when all are busy, so a long download does not hold up other
 * tasks behind it.
 */
package com.solmelin.videoeditor.material.download;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the material work (downloads, unzipping, list sorting) on background threads.
 */
public final class WorkerExecutor
  implements Executor
{
  private static WorkerExecutor instance;
  private final ExecutorService pool = Executors.newCachedThreadPool(new WorkerThreadFactory());

  private WorkerExecutor()
  {
  }

  public static WorkerExecutor getInstance()
  {
    if (instance == null)
    {
      synchronized (WorkerExecutor.class)
      {
        if (instance == null)
          instance = new WorkerExecutor();
      }
    }
    return instance;
  }

  @Override
  public final void execute(Runnable command)
  {
    this.pool.execute(command);
  }

  static final class WorkerThreadFactory
    implements ThreadFactory
  {
    @Override
    public final Thread newThread(Runnable command)
    {
      // Every thread the pool starts gets the same name, material-worker.
      Thread thread = new Thread(command, "material-worker");
      // Daemon threads do not keep the process alive, so work still running does not stop it from
      // exiting.
      thread.setDaemon(true);
      return thread;
    }
  }
}
