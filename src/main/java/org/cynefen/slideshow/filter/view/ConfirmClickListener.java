/*
 * Click listener that SpecialEffectView attaches to its confirm control; it holds a reference to
 * that view.
 */
package org.cynefen.slideshow.filter.view;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener
{
    final SpecialEffectView view;

    ConfirmClickListener(SpecialEffectView aView) {
        view = aView;
    }

    @Override
    public final void onClick(View v) { }
}
