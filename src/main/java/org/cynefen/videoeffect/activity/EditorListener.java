/*
 * Cut bar callbacks for range, speed code, reset, confirm and dismiss; EditorCallback implements
 * them.
 */
package org.cynefen.videoeffect.activity;

public interface EditorListener
{
  public void onRangeChange (int type, int start, int end);

  public void onSpeedChange (int speed);

  public void onReset ();

  public void onConfirm ();

  public void onDismiss ();
}
