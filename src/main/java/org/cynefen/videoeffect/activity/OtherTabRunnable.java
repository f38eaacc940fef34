/*
 * Posted work that asks the activity to recompute its layout sizes.
 */
package org.cynefen.videoeffect.activity;

final class OtherTabRunnable implements Runnable {
  final OtherTabClickListener listener;

  OtherTabRunnable(OtherTabClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.activity.updateLayoutSizes();
  }
}
