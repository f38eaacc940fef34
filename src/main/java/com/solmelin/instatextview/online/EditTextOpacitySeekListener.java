/*
 * Maps the seek bar to text opacity in reverse: progress 0 gives 255 and progress 55 gives 200, so
 * more progress means more transparent text.
 */
package com.solmelin.instatextview.online;

import android.widget.SeekBar;

final class EditTextOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

	final LHH_OnlineEditTextView textView;
	
	EditTextOpacitySeekListener(LHH_OnlineEditTextView textView) {
        this.textView = textView;
	}

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    	textView.textInput.setOpacity(255 - progress);
    	// invalidate redraws the input with the new opacity.
    	textView.textInput.invalidate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
    
}
