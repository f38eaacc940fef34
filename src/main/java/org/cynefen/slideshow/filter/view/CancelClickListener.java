/*
 * Click listener that SpecialEffectView attaches to its cancel control; it holds a reference to
 * that view.
 */
package org.cynefen.slideshow.filter.view;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
    final SpecialEffectView view;

    CancelClickListener(SpecialEffectView aView) {
        view = aView;
    }

    @Override
    public final void onClick(View v) { }
}
