/*
 * Handles a tap on an effect in SpecialEffectView's list by asking the view's effect list for that
 * position and highlighting it in the adapter.
 */
package org.cynefen.slideshow.filter.view;

import android.view.View;
import android.widget.AdapterView;

final class EffectItemClickListener implements AdapterView.OnItemClickListener
{
    final SpecialEffectView view;

    EffectItemClickListener(SpecialEffectView aView) {
        view = aView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // Nothing happens until the view has built its effect list.
        if (view.resources != null)
        {
            view.resources.getEffect(position);

            if (view.adapter != null)
            {
                view.adapter.highlightSelected(position);
            }
        }
    }
}
