/*
 * Holds a Scroller and the values one animation interpolates: a start value and a change for each
 * axis, plus an optional target point used as the zoom pivot.
 */
package com.solmelin.stickerbar.masicview;

import android.widget.Scroller;

final class ScrollAnimator<T> {
    final SgImageView view;

    T target;
    float startX;
    float deltaY;
    float startY;
    float deltaX;
    Scroller scroller;

    ScrollAnimator(SgImageView view, Scroller scroller) {
        this.view = view;
        this.scroller = scroller;
    }
}
