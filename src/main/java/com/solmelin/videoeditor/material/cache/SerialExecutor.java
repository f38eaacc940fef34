/*
 * Runs submitted tasks one at a time on the shared worker pool, in submission order.
 */
package com.solmelin.videoeditor.material.cache;

import com.solmelin.videoeditor.material.download.WorkerExecutor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

final class SerialExecutor
  implements Executor
{
  Runnable active;
  final ArrayDeque<Runnable> tasks = new ArrayDeque();

  @Override
  public final synchronized void execute(Runnable command)
  {
    // Each command is wrapped so that, when it finishes, it starts the next queued task.
    this.tasks.offer(new SerialTask(this, command));
    // A task is started here only when none is active; otherwise the running task's wrapper picks
    // it up.
    if (this.active == null)
      scheduleNext();
  }

  protected final synchronized void scheduleNext()
  {
    this.active = this.tasks.poll();
    if (this.active != null)
      WorkerExecutor.getInstance().execute(this.active);
  }
}
