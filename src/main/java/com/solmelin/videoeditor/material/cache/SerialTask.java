/*
 * Wraps a task for SerialExecutor; the finally block schedules the next queued task even if this
 * one throws, so the queue keeps moving.
 */
package com.solmelin.videoeditor.material.cache;

final class SerialTask
  implements Runnable
{
  final SerialExecutor executor;
  final Runnable task;

  SerialTask(SerialExecutor serialExecutor, Runnable command)
  {
    this.executor = serialExecutor;
    this.task = command;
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
