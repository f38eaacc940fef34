/*
 * Highlights one of five image views for a given state and clears the other four, so at most one
 * shows as selected. States 1 to 4 pick originalImage, fullImage, fitImage and shadowImage in
 * turn, and any other value picks shadowHorizontalImage. Because it is a Runnable, it can be
 * posted to a handler and run later.
 */
package org.cynefen.videoeffect.activity;

final class SpeedTabSelector implements Runnable
{
  final VideoCutBar owner;
  final int state;

  SpeedTabSelector (VideoCutBar owner, int state)
  {
    this.owner = owner;
    this.state = state;
  }

  @Override
  public final void run ()
  {
    if (state == 1)
    {
      // Each branch skips image fields that are still null; for state 1 only originalImage ends up
      // selected.
      if (owner.originalImage != null)
      {
        owner.originalImage.setSelected(true);
      }
      if (owner.fullImage != null)
      {
        owner.fullImage.setSelected(false);
      }
      if (owner.fitImage != null)
      {
        owner.fitImage.setSelected(false);
      }
      if (owner.shadowImage != null)
      {
        owner.shadowImage.setSelected(false);
      }
      owner.shadowHorizontalImage.setSelected(false);
    }
    else if (state == 2)
    {
      if (owner.originalImage != null)
      {
        owner.originalImage.setSelected(false);
      }
      if (owner.fullImage != null)
      {
        owner.fullImage.setSelected(true);
      }
      if (owner.fitImage != null)
      {
        owner.fitImage.setSelected(false);
      }
      if (owner.shadowImage != null)
      {
        owner.shadowImage.setSelected(false);
      }
      owner.shadowHorizontalImage.setSelected(false);

    }
    else if (state == 3)
    {
      if (owner.originalImage != null)
      {
        owner.originalImage.setSelected(false);
      }
      if (owner.fullImage != null)
      {
        owner.fullImage.setSelected(false);
      }
      if (owner.fitImage != null)
      {
        owner.fitImage.setSelected(true);
      }
      if (owner.shadowImage != null)
      {
        owner.shadowImage.setSelected(false);
      }
      owner.shadowHorizontalImage.setSelected(false);
    }
    else if (state == 4)
    {
      if (owner.originalImage != null)
      {
        owner.originalImage.setSelected(false);
      }
      if (owner.fullImage != null)
      {
        owner.fullImage.setSelected(false);
      }
      if (owner.fitImage != null)
      {
        owner.fitImage.setSelected(false);
      }
      if (owner.shadowImage != null)
      {
        owner.shadowImage.setSelected(true);
      }
      owner.shadowHorizontalImage.setSelected(false);
    }
    else
    {
      // Reached for state 5 and for any value outside 1 to 4, such as 0 or -1.
      if (owner.originalImage != null)
      {
        owner.originalImage.setSelected(false);
      }
      if (owner.fullImage != null)
      {
        owner.fullImage.setSelected(false);
      }
      if (owner.fitImage != null)
      {
        owner.fitImage.setSelected(false);
      }
      if (owner.shadowImage != null)
      {
        owner.shadowImage.setSelected(false);
      }
      owner.shadowHorizontalImage.setSelected(true);

    }
  }
}
