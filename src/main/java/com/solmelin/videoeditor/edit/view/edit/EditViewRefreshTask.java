/*
 * Runnable that calls animateToCurrent on the view held by the given ZoomCallback.
 */
package com.solmelin.videoeditor.edit.view.edit;

final class EditViewRefreshTask implements Runnable {
  final ZoomCallback callback;

  EditViewRefreshTask( ZoomCallback callback ) {
    this.callback = callback;
  }

  @Override
  public void run() {
    this.callback.view.animateToCurrent();
  }
}
