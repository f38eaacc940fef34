package com.solmelin.slideshow.gif;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.dz;
import android.view.View;

public final class SpacingItemDecoration extends dz {
  private int spacing;

  public SpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public final void a(Rect outRect, View view, RecyclerView parent) {
    outRect.left = spacing;
    outRect.right = spacing;
    outRect.bottom = spacing;
    outRect.top = spacing;
  }
}
