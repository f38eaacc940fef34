/*
 * Seek bar listener that turns bar progress into the text view's opacity and redraws; start and
 * stop of tracking are ignored.
 */
package com.solmelin.instatextview.textview;

import android.widget.SeekBar;

final class OpacitySeekBarListener
                                   implements
                                   SeekBar.OnSeekBarChangeListener {
                                   
    final LHH_BasicShadowView view;
    
    OpacitySeekBarListener(final LHH_BasicShadowView v) {
        view = v;
    }
    
    @Override
    public final void onProgressChanged(final SeekBar seekBar,
        final int progress,
        final boolean fromUser) {
        // Progress runs opposite to opacity: progress 0 gives 255, and progress 100 gives 155.
        view.textView.setOpacity(255 - progress);
        // Redraw so the new opacity shows at once, during the drag as well as at its end.
        view.textView.invalidate();
    }
    
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
    
}
