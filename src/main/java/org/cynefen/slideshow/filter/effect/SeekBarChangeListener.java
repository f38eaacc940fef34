/*
 * Forwards a range change from a row's DoubleSeekBar2 to the adapter's change listener, tagged
 * with that row's index.
 */
package org.cynefen.slideshow.filter.effect;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.zenritec.onlinemusiclibrary.music.OnRangeChangedListener;

final class SeekBarChangeListener implements OnRangeChangedListener
{
    final SpecialEffectAdapter2 adapter;

    SeekBarChangeListener(SpecialEffectAdapter2 aAdapter) {
        adapter = aAdapter;
    }

    @Override
    public final void onRangeChanged(DoubleSeekBar2 aSeekBar, float min, float max, boolean isFromUser)
    {
        if (adapter.changeListener != null) {
            // getView sets each seekbar's index to its row position, so this identifies which
            // effect changed.
            int index = aSeekBar.getIndex();

            adapter.changeListener.onRangeChanged(index, min, max, isFromUser);
        }
    }
}
