/*
 * Observable that marks itself changed before each notifyObservers, since java.util.Observable
 * otherwise skips notification when no change is flagged.
 */
package com.solmelin.slideshow.gif;

import java.util.Observable;

final class ReceiverObservable extends Observable {
  final DownloadReceiver receiver;

  ReceiverObservable(DownloadReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public final void notifyObservers(Object arg) {
    setChanged();
    super.notifyObservers(arg);
  }
}
