/*
 * Turns a click on a row's delete control into onItemDeleted on the adapter's change listener,
 * recovering the row index from the view's tag.
 */
package org.cynefen.slideshow.filter.effect;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener
{
    final SpecialEffectAdapter2 adapter;

    DeleteClickListener(SpecialEffectAdapter2 aAdapter) {
        adapter = aAdapter;
    }

    @Override
    public final void onClick(View v)
    {
        if (adapter.changeListener != null)
        {
            String key = (String) v.getTag();

            if (key != null)
            {
                // Undoes the +1000 offset getView stored in the tag: tag "1003" gives row 3.
                int index = Integer.parseInt(key);
                index -= 1000;
                adapter.changeListener.onItemDeleted(index);
            }
        }
    }
}
