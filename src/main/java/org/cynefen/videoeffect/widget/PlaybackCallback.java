/*
 * Receives playback events; onProgressChanged gets the position, the total time, a 0–100
 * percentage and the left and right volume.
 */
package org.cynefen.videoeffect.widget;

public interface PlaybackCallback
{
  void onPositionChanged(int value);

  void onProgressChanged(int position, int totalTime, int seekbarIndex, float left, float right);

  void onPlaybackPaused();

  void onPrepared();

  void onPlaybackCompleted();
}
