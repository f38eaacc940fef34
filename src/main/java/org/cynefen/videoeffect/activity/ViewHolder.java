/*
 * Keeps a reference to one view, supplied at construction.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class ViewHolder
{
  private View view;

  public ViewHolder (View view)
  {
    this.view = view;
  }
}
