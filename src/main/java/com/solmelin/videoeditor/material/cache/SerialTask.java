package com.solmelin.videoeditor.material.cache;

final class SerialTask
  implements Runnable
{
  final SerialExecutor executor;
  final Runnable task;

  SerialTask(SerialExecutor paramSerialExecutor, Runnable paramRunnable)
  {
    this.executor = paramSerialExecutor;
    this.task = paramRunnable;
  }

  public final void run()
  {
    try
    {
      this.task.run();
      return;
    }
    finally
    {
      this.executor.scheduleNext();
    }
  }
}
